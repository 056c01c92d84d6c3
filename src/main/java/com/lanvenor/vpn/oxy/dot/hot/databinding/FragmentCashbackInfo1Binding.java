package com.lanvenor.vpn.oxy.dot.hot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvenor.vpn.oxy.dot.hot.R;

public final class FragmentCashbackInfo1Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView cardTitle1;

    @NonNull
    public final TextView cardTitle2;

    @NonNull
    public final TextView cardTitle3;

    @NonNull
    public final TextView cardTitle4;

    @NonNull
    public final TextView topUpButton;

    @NonNull
    public final TextView learnButton;

    private FragmentCashbackInfo1Binding(@NonNull LinearLayout rootView,
            @NonNull TextView cardTitle1,
            @NonNull TextView cardTitle2,
            @NonNull TextView cardTitle3,
            @NonNull TextView cardTitle4,
            @NonNull TextView topUpButton,
            @NonNull TextView learnButton) {
        this.rootView = rootView;
        this.cardTitle1 = cardTitle1;
        this.cardTitle2 = cardTitle2;
        this.cardTitle3 = cardTitle3;
        this.cardTitle4 = cardTitle4;
        this.topUpButton = topUpButton;
        this.learnButton = learnButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCashbackInfo1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCashbackInfo1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_cashback_info1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCashbackInfo1Binding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.card_title1;
            TextView cardTitle1 = ViewBindings.findChildViewById(rootView, id);
            if (cardTitle1 == null) {
                break missingId;
            }
            id = R.id.card_title2;
            TextView cardTitle2 = ViewBindings.findChildViewById(rootView, id);
            if (cardTitle2 == null) {
                break missingId;
            }
            id = R.id.card_title3;
            TextView cardTitle3 = ViewBindings.findChildViewById(rootView, id);
            if (cardTitle3 == null) {
                break missingId;
            }
            id = R.id.card_title4;
            TextView cardTitle4 = ViewBindings.findChildViewById(rootView, id);
            if (cardTitle4 == null) {
                break missingId;
            }
            id = R.id.top_up_button;
            TextView topUpButton = ViewBindings.findChildViewById(rootView, id);
            if (topUpButton == null) {
                break missingId;
            }
            id = R.id.learn_button;
            TextView learnButton = ViewBindings.findChildViewById(rootView, id);
            if (learnButton == null) {
                break missingId;
            }
            return new FragmentCashbackInfo1Binding((LinearLayout) rootView, cardTitle1, cardTitle2, cardTitle3, cardTitle4, topUpButton, learnButton);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
