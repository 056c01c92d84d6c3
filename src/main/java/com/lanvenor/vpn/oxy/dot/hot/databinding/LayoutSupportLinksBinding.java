package com.lanvenor.vpn.oxy.dot.hot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvenor.vpn.oxy.dot.hot.R;

public final class LayoutSupportLinksBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView icEmail;

    @NonNull
    public final ImageView icTelegram;

    @NonNull
    public final ImageView icTwitter;

    private LayoutSupportLinksBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView icEmail,
            @NonNull ImageView icTelegram,
            @NonNull ImageView icTwitter) {
        this.rootView = rootView;
        this.icEmail = icEmail;
        this.icTelegram = icTelegram;
        this.icTwitter = icTwitter;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSupportLinksBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSupportLinksBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_support_links, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSupportLinksBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.ic_email;
            ImageView icEmail = ViewBindings.findChildViewById(rootView, id);
            if (icEmail == null) {
                break missingId;
            }
            id = R.id.ic_telegram;
            ImageView icTelegram = ViewBindings.findChildViewById(rootView, id);
            if (icTelegram == null) {
                break missingId;
            }
            id = R.id.ic_twitter;
            ImageView icTwitter = ViewBindings.findChildViewById(rootView, id);
            if (icTwitter == null) {
                break missingId;
            }
            return new LayoutSupportLinksBinding((LinearLayout) rootView, icEmail, icTelegram, icTwitter);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
