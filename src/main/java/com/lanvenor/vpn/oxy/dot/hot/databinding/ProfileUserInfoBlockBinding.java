package com.lanvenor.vpn.oxy.dot.hot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvenor.vpn.oxy.dot.hot.R;

public final class ProfileUserInfoBlockBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView email;

    @NonNull
    public final LinearLayout passGroup;

    @NonNull
    public final TextView passwordField;

    @NonNull
    public final ImageView passCopy;

    @NonNull
    public final CheckBox passToggle;

    @NonNull
    public final TextView statusValue;

    @NonNull
    public final TextView subName;

    @NonNull
    public final TextView expireDateTitle;

    @NonNull
    public final TextView expireDateValue;

    @NonNull
    public final TextView expireDateVipTitle;

    @NonNull
    public final TextView expireDateVipValue;

    @NonNull
    public final TextView userIdValue;

    @NonNull
    public final TextView paymentIdValue;

    @NonNull
    public final TextView btnUpgradeVip;

    @NonNull
    public final View btnSelectLanguage;

    @NonNull
    public final TextView countryTitle;

    @NonNull
    public final ImageView countryIcon;

    private ProfileUserInfoBlockBinding(@NonNull LinearLayout rootView,
            @NonNull TextView email,
            @NonNull LinearLayout passGroup,
            @NonNull TextView passwordField,
            @NonNull ImageView passCopy,
            @NonNull CheckBox passToggle,
            @NonNull TextView statusValue,
            @NonNull TextView subName,
            @NonNull TextView expireDateTitle,
            @NonNull TextView expireDateValue,
            @NonNull TextView expireDateVipTitle,
            @NonNull TextView expireDateVipValue,
            @NonNull TextView userIdValue,
            @NonNull TextView paymentIdValue,
            @NonNull TextView btnUpgradeVip,
            @NonNull View btnSelectLanguage,
            @NonNull TextView countryTitle,
            @NonNull ImageView countryIcon) {
        this.rootView = rootView;
        this.email = email;
        this.passGroup = passGroup;
        this.passwordField = passwordField;
        this.passCopy = passCopy;
        this.passToggle = passToggle;
        this.statusValue = statusValue;
        this.subName = subName;
        this.expireDateTitle = expireDateTitle;
        this.expireDateValue = expireDateValue;
        this.expireDateVipTitle = expireDateVipTitle;
        this.expireDateVipValue = expireDateVipValue;
        this.userIdValue = userIdValue;
        this.paymentIdValue = paymentIdValue;
        this.btnUpgradeVip = btnUpgradeVip;
        this.btnSelectLanguage = btnSelectLanguage;
        this.countryTitle = countryTitle;
        this.countryIcon = countryIcon;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProfileUserInfoBlockBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProfileUserInfoBlockBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.profile_user_info_block, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProfileUserInfoBlockBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.email;
            TextView email = ViewBindings.findChildViewById(rootView, id);
            if (email == null) {
                break missingId;
            }
            id = R.id.pass_group;
            LinearLayout passGroup = ViewBindings.findChildViewById(rootView, id);
            if (passGroup == null) {
                break missingId;
            }
            id = R.id.password_field;
            TextView passwordField = ViewBindings.findChildViewById(rootView, id);
            if (passwordField == null) {
                break missingId;
            }
            id = R.id.pass_copy;
            ImageView passCopy = ViewBindings.findChildViewById(rootView, id);
            if (passCopy == null) {
                break missingId;
            }
            id = R.id.pass_toggle;
            CheckBox passToggle = ViewBindings.findChildViewById(rootView, id);
            if (passToggle == null) {
                break missingId;
            }
            id = R.id.status_value;
            TextView statusValue = ViewBindings.findChildViewById(rootView, id);
            if (statusValue == null) {
                break missingId;
            }
            id = R.id.sub_name;
            TextView subName = ViewBindings.findChildViewById(rootView, id);
            if (subName == null) {
                break missingId;
            }
            id = R.id.expire_date_title;
            TextView expireDateTitle = ViewBindings.findChildViewById(rootView, id);
            if (expireDateTitle == null) {
                break missingId;
            }
            id = R.id.expire_date_value;
            TextView expireDateValue = ViewBindings.findChildViewById(rootView, id);
            if (expireDateValue == null) {
                break missingId;
            }
            id = R.id.expire_date_vip_title;
            TextView expireDateVipTitle = ViewBindings.findChildViewById(rootView, id);
            if (expireDateVipTitle == null) {
                break missingId;
            }
            id = R.id.expire_date_vip_value;
            TextView expireDateVipValue = ViewBindings.findChildViewById(rootView, id);
            if (expireDateVipValue == null) {
                break missingId;
            }
            id = R.id.user_id_value;
            TextView userIdValue = ViewBindings.findChildViewById(rootView, id);
            if (userIdValue == null) {
                break missingId;
            }
            id = R.id.payment_id_value;
            TextView paymentIdValue = ViewBindings.findChildViewById(rootView, id);
            if (paymentIdValue == null) {
                break missingId;
            }
            id = R.id.btn_upgrade_vip;
            TextView btnUpgradeVip = ViewBindings.findChildViewById(rootView, id);
            if (btnUpgradeVip == null) {
                break missingId;
            }
            id = R.id.btn_select_language;
            View btnSelectLanguage = ViewBindings.findChildViewById(rootView, id);
            if (btnSelectLanguage == null) {
                break missingId;
            }
            id = R.id.country_title;
            TextView countryTitle = ViewBindings.findChildViewById(rootView, id);
            if (countryTitle == null) {
                break missingId;
            }
            id = R.id.country_icon;
            ImageView countryIcon = ViewBindings.findChildViewById(rootView, id);
            if (countryIcon == null) {
                break missingId;
            }
            return new ProfileUserInfoBlockBinding((LinearLayout) rootView, email, passGroup, passwordField, passCopy, passToggle, statusValue, subName, expireDateTitle, expireDateValue, expireDateVipTitle, expireDateVipValue, userIdValue, paymentIdValue, btnUpgradeVip, btnSelectLanguage, countryTitle, countryIcon);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
