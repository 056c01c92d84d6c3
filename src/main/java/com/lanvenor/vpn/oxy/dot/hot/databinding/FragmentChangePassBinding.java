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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import com.lanvenor.vpn.oxy.dot.hot.R;

public final class FragmentChangePassBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView errorLabel;

    @NonNull
    public final TextInputLayout passwordLayout;

    @NonNull
    public final TextInputEditText passwordField;

    @NonNull
    public final TextInputLayout newPasswordLayout;

    @NonNull
    public final TextInputEditText newPasswordField;

    @NonNull
    public final TextInputEditText newPasswordConfirmField;

    @NonNull
    public final TextView btnChange;

    private FragmentChangePassBinding(@NonNull LinearLayout rootView,
            @NonNull TextView errorLabel,
            @NonNull TextInputLayout passwordLayout,
            @NonNull TextInputEditText passwordField,
            @NonNull TextInputLayout newPasswordLayout,
            @NonNull TextInputEditText newPasswordField,
            @NonNull TextInputEditText newPasswordConfirmField,
            @NonNull TextView btnChange) {
        this.rootView = rootView;
        this.errorLabel = errorLabel;
        this.passwordLayout = passwordLayout;
        this.passwordField = passwordField;
        this.newPasswordLayout = newPasswordLayout;
        this.newPasswordField = newPasswordField;
        this.newPasswordConfirmField = newPasswordConfirmField;
        this.btnChange = btnChange;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentChangePassBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentChangePassBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_change_pass, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentChangePassBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.error_label;
            TextView errorLabel = ViewBindings.findChildViewById(rootView, id);
            if (errorLabel == null) {
                break missingId;
            }
            id = R.id.password_layout;
            TextInputLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
            if (passwordLayout == null) {
                break missingId;
            }
            id = R.id.password_field;
            TextInputEditText passwordField = ViewBindings.findChildViewById(rootView, id);
            if (passwordField == null) {
                break missingId;
            }
            id = R.id.new_password_layout;
            TextInputLayout newPasswordLayout = ViewBindings.findChildViewById(rootView, id);
            if (newPasswordLayout == null) {
                break missingId;
            }
            id = R.id.new_password_field;
            TextInputEditText newPasswordField = ViewBindings.findChildViewById(rootView, id);
            if (newPasswordField == null) {
                break missingId;
            }
            id = R.id.new_password_confirm_field;
            TextInputEditText newPasswordConfirmField = ViewBindings.findChildViewById(rootView, id);
            if (newPasswordConfirmField == null) {
                break missingId;
            }
            id = R.id.btn_change;
            TextView btnChange = ViewBindings.findChildViewById(rootView, id);
            if (btnChange == null) {
                break missingId;
            }
            return new FragmentChangePassBinding((LinearLayout) rootView, errorLabel, passwordLayout, passwordField, newPasswordLayout, newPasswordField, newPasswordConfirmField, btnChange);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
