package com.lanvenor.vpn.oxy.dot.hot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvenor.vpn.oxy.dot.hot.R;

public final class FragmentPreofferBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final PreofferHeaderBinding headerSection;

    @NonNull
    public final TextView discountTimer;

    @NonNull
    public final Button btnGetDiscount;

    private FragmentPreofferBinding(@NonNull LinearLayout rootView,
            @NonNull PreofferHeaderBinding headerSection,
            @NonNull TextView discountTimer, @NonNull Button btnGetDiscount) {
        this.rootView = rootView;
        this.headerSection = headerSection;
        this.discountTimer = discountTimer;
        this.btnGetDiscount = btnGetDiscount;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPreofferBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPreofferBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_preoffer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPreofferBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.header_section;
            View headerSection = ViewBindings.findChildViewById(rootView, id);
            if (headerSection == null) {
                break missingId;
            }
            PreofferHeaderBinding headerSectionBinding = PreofferHeaderBinding.bind(headerSection);
            id = R.id.discount_timer;
            TextView discountTimer = ViewBindings.findChildViewById(rootView, id);
            if (discountTimer == null) {
                break missingId;
            }
            id = R.id.btn_get_discount;
            Button btnGetDiscount = ViewBindings.findChildViewById(rootView, id);
            if (btnGetDiscount == null) {
                break missingId;
            }
            return new FragmentPreofferBinding((LinearLayout) rootView, headerSectionBinding, discountTimer, btnGetDiscount);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
