package com.lanvenor.vpn.oxy.dot.hot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvenor.vpn.oxy.dot.hot.R;

public final class TabItemVipBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tabName;

    @NonNull
    public final ImageView tabImage;

    @NonNull
    public final View tabAnimationBg;

    private TabItemVipBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView tabName,
            @NonNull ImageView tabImage,
            @NonNull View tabAnimationBg) {
        this.rootView = rootView;
        this.tabName = tabName;
        this.tabImage = tabImage;
        this.tabAnimationBg = tabAnimationBg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TabItemVipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TabItemVipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.tab_item_vip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TabItemVipBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tab_name;
            TextView tabName = ViewBindings.findChildViewById(rootView, id);
            if (tabName == null) {
                break missingId;
            }
            id = R.id.tab_image;
            ImageView tabImage = ViewBindings.findChildViewById(rootView, id);
            if (tabImage == null) {
                break missingId;
            }
            id = R.id.tab_animation_bg;
            View tabAnimationBg = ViewBindings.findChildViewById(rootView, id);
            if (tabAnimationBg == null) {
                break missingId;
            }
            return new TabItemVipBinding((ConstraintLayout) rootView, tabName, tabImage, tabAnimationBg);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
