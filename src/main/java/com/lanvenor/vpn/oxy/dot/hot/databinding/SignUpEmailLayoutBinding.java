package com.lanvenor.vpn.oxy.dot.hot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import com.lanvenor.vpn.oxy.dot.hot.R;

public final class SignUpEmailLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextInputLayout emailLayout;

    @NonNull
    public final TextInputEditText emailField;

    @NonNull
    public final TextInputLayout emailPasswordLayout;

    @NonNull
    public final TextInputLayout emailPasswordConfirmLayout;

    @NonNull
    public final TextInputLayout emailPromoCodeLayout;

    @NonNull
    public final TextInputEditText emailPasswordField;

    @NonNull
    public final TextInputEditText emailPasswordConfirmField;

    @NonNull
    public final TextInputEditText emailPromoCodeField;

    private SignUpEmailLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull TextInputLayout emailLayout,
            @NonNull TextInputEditText emailField,
            @NonNull TextInputLayout emailPasswordLayout,
            @NonNull TextInputLayout emailPasswordConfirmLayout,
            @NonNull TextInputLayout emailPromoCodeLayout,
            @NonNull TextInputEditText emailPasswordField,
            @NonNull TextInputEditText emailPasswordConfirmField,
            @NonNull TextInputEditText emailPromoCodeField) {
        this.rootView = rootView;
        this.emailLayout = emailLayout;
        this.emailField = emailField;
        this.emailPasswordLayout = emailPasswordLayout;
        this.emailPasswordConfirmLayout = emailPasswordConfirmLayout;
        this.emailPromoCodeLayout = emailPromoCodeLayout;
        this.emailPasswordField = emailPasswordField;
        this.emailPasswordConfirmField = emailPasswordConfirmField;
        this.emailPromoCodeField = emailPromoCodeField;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SignUpEmailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SignUpEmailLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.sign_up_email_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SignUpEmailLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.email_layout;
            TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
            if (emailLayout == null) {
                break missingId;
            }
            id = R.id.email_field;
            TextInputEditText emailField = ViewBindings.findChildViewById(rootView, id);
            if (emailField == null) {
                break missingId;
            }
            id = R.id.email_password_layout;
            TextInputLayout emailPasswordLayout = ViewBindings.findChildViewById(rootView, id);
            if (emailPasswordLayout == null) {
                break missingId;
            }
            id = R.id.email_password_confirm_layout;
            TextInputLayout emailPasswordConfirmLayout = ViewBindings.findChildViewById(rootView, id);
            if (emailPasswordConfirmLayout == null) {
                break missingId;
            }
            id = R.id.email_promo_code_layout;
            TextInputLayout emailPromoCodeLayout = ViewBindings.findChildViewById(rootView, id);
            if (emailPromoCodeLayout == null) {
                break missingId;
            }
            id = R.id.email_password_field;
            TextInputEditText emailPasswordField = ViewBindings.findChildViewById(rootView, id);
            if (emailPasswordField == null) {
                break missingId;
            }
            id = R.id.email_password_confirm_field;
            TextInputEditText emailPasswordConfirmField = ViewBindings.findChildViewById(rootView, id);
            if (emailPasswordConfirmField == null) {
                break missingId;
            }
            id = R.id.email_promo_code_field;
            TextInputEditText emailPromoCodeField = ViewBindings.findChildViewById(rootView, id);
            if (emailPromoCodeField == null) {
                break missingId;
            }
            return new SignUpEmailLayoutBinding((LinearLayout) rootView, emailLayout, emailField, emailPasswordLayout, emailPasswordConfirmLayout, emailPromoCodeLayout, emailPasswordField, emailPasswordConfirmField, emailPromoCodeField);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
