package com.lanvenor.vpn.oxy.dot.hot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvenor.vpn.oxy.dot.hot.R;

public final class FragmentUpdateToVipBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final UpdateVipInfoCardBinding infoCard;

    @NonNull
    public final FragmentContainerView payMethodsPanel;

    private FragmentUpdateToVipBinding(@NonNull ConstraintLayout rootView,
            @NonNull UpdateVipInfoCardBinding infoCard,
            @NonNull FragmentContainerView payMethodsPanel) {
        this.rootView = rootView;
        this.infoCard = infoCard;
        this.payMethodsPanel = payMethodsPanel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentUpdateToVipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentUpdateToVipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_update_to_vip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentUpdateToVipBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.info_card;
            View infoCard = ViewBindings.findChildViewById(rootView, id);
            if (infoCard == null) {
                break missingId;
            }
            UpdateVipInfoCardBinding infoCardBinding = UpdateVipInfoCardBinding.bind(infoCard);
            id = R.id.pay_methods_panel;
            FragmentContainerView payMethodsPanel = ViewBindings.findChildViewById(rootView, id);
            if (payMethodsPanel == null) {
                break missingId;
            }
            return new FragmentUpdateToVipBinding((ConstraintLayout) rootView, infoCardBinding, payMethodsPanel);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
