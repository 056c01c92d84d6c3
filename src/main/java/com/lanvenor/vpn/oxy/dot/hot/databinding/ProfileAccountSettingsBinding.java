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

public final class ProfileAccountSettingsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnChangeEmail;

    @NonNull
    public final TextView btnChangePassword;

    @NonNull
    public final TextView btnDevices;

    @NonNull
    public final TextView btnLogout;

    @NonNull
    public final TextView btnDeleteAccount;

    private ProfileAccountSettingsBinding(@NonNull LinearLayout rootView,
            @NonNull TextView btnChangeEmail,
            @NonNull TextView btnChangePassword,
            @NonNull TextView btnDevices,
            @NonNull TextView btnLogout,
            @NonNull TextView btnDeleteAccount) {
        this.rootView = rootView;
        this.btnChangeEmail = btnChangeEmail;
        this.btnChangePassword = btnChangePassword;
        this.btnDevices = btnDevices;
        this.btnLogout = btnLogout;
        this.btnDeleteAccount = btnDeleteAccount;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProfileAccountSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProfileAccountSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.profile_account_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProfileAccountSettingsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.btn_change_email;
            TextView btnChangeEmail = ViewBindings.findChildViewById(rootView, id);
            if (btnChangeEmail == null) {
                break missingId;
            }
            id = R.id.btn_change_password;
            TextView btnChangePassword = ViewBindings.findChildViewById(rootView, id);
            if (btnChangePassword == null) {
                break missingId;
            }
            id = R.id.btn_devices;
            TextView btnDevices = ViewBindings.findChildViewById(rootView, id);
            if (btnDevices == null) {
                break missingId;
            }
            id = R.id.btn_logout;
            TextView btnLogout = ViewBindings.findChildViewById(rootView, id);
            if (btnLogout == null) {
                break missingId;
            }
            id = R.id.btn_delete_account;
            TextView btnDeleteAccount = ViewBindings.findChildViewById(rootView, id);
            if (btnDeleteAccount == null) {
                break missingId;
            }
            return new ProfileAccountSettingsBinding((LinearLayout) rootView, btnChangeEmail, btnChangePassword, btnDevices, btnLogout, btnDeleteAccount);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
