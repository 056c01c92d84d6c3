package com.lanvenor.vpn.oxy.dot.hot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.free.vpn.proxy.hotspot.SupportBadgeView;
import com.lanvenor.vpn.oxy.dot.hot.R;

public final class LayoutToolbarBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView btnNav;

    @NonNull
    public final TextView title;

    @NonNull
    public final ImageView customIcon;

    @NonNull
    public final ImageView languageButton;

    @NonNull
    public final ImageView supportIcon;

    @NonNull
    public final TextView accountBtn;

    @NonNull
    public final SupportBadgeView btnSupportMenu;

    private LayoutToolbarBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView btnNav,
            @NonNull TextView title,
            @NonNull ImageView customIcon,
            @NonNull ImageView languageButton,
            @NonNull ImageView supportIcon,
            @NonNull TextView accountBtn,
            @NonNull SupportBadgeView btnSupportMenu) {
        this.rootView = rootView;
        this.btnNav = btnNav;
        this.title = title;
        this.customIcon = customIcon;
        this.languageButton = languageButton;
        this.supportIcon = supportIcon;
        this.accountBtn = accountBtn;
        this.btnSupportMenu = btnSupportMenu;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_toolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutToolbarBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.btn_nav;
            ImageView btnNav = ViewBindings.findChildViewById(rootView, id);
            if (btnNav == null) {
                break missingId;
            }
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            id = R.id.custom_icon;
            ImageView customIcon = ViewBindings.findChildViewById(rootView, id);
            if (customIcon == null) {
                break missingId;
            }
            id = R.id.language_button;
            ImageView languageButton = ViewBindings.findChildViewById(rootView, id);
            if (languageButton == null) {
                break missingId;
            }
            id = R.id.supportIcon;
            ImageView supportIcon = ViewBindings.findChildViewById(rootView, id);
            if (supportIcon == null) {
                break missingId;
            }
            id = R.id.accountBtn;
            TextView accountBtn = ViewBindings.findChildViewById(rootView, id);
            if (accountBtn == null) {
                break missingId;
            }
            id = R.id.btn_support_menu;
            SupportBadgeView btnSupportMenu = ViewBindings.findChildViewById(rootView, id);
            if (btnSupportMenu == null) {
                break missingId;
            }
            return new LayoutToolbarBinding((LinearLayout) rootView, btnNav, title, customIcon, languageButton, supportIcon, accountBtn, btnSupportMenu);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
