package com.lanvenor.vpn.oxy.dot.hot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import com.lanvenor.vpn.oxy.dot.hot.R;

public final class SignUpPhoneLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View selectCountryOverlay;

    @NonNull
    public final TextInputEditText phoneField;

    @NonNull
    public final TextView btnGetCode;

    @NonNull
    public final Group codeConfirmGroup;

    @NonNull
    public final TextInputLayout phonePasswordLayout;

    @NonNull
    public final TextInputEditText phonePasswordField;

    @NonNull
    public final TextInputLayout phonePasswordConfirmLayout;

    @NonNull
    public final TextInputLayout phonePromoCodeLayout;

    @NonNull
    public final TextInputEditText codeField;

    @NonNull
    public final TextInputEditText phonePasswordConfirmField;

    @NonNull
    public final TextInputEditText phonePromoCodeField;

    @NonNull
    public final TextInputLayout verificationCodeLayout;

    @NonNull
    public final TextInputLayout phoneNumberLayout;

    private SignUpPhoneLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull View selectCountryOverlay,
            @NonNull TextInputEditText phoneField,
            @NonNull TextView btnGetCode,
            @NonNull Group codeConfirmGroup,
            @NonNull TextInputLayout phonePasswordLayout,
            @NonNull TextInputEditText phonePasswordField,
            @NonNull TextInputLayout phonePasswordConfirmLayout,
            @NonNull TextInputLayout phonePromoCodeLayout,
            @NonNull TextInputEditText codeField,
            @NonNull TextInputEditText phonePasswordConfirmField,
            @NonNull TextInputEditText phonePromoCodeField,
            @NonNull TextInputLayout verificationCodeLayout,
            @NonNull TextInputLayout phoneNumberLayout) {
        this.rootView = rootView;
        this.selectCountryOverlay = selectCountryOverlay;
        this.phoneField = phoneField;
        this.btnGetCode = btnGetCode;
        this.codeConfirmGroup = codeConfirmGroup;
        this.phonePasswordLayout = phonePasswordLayout;
        this.phonePasswordField = phonePasswordField;
        this.phonePasswordConfirmLayout = phonePasswordConfirmLayout;
        this.phonePromoCodeLayout = phonePromoCodeLayout;
        this.codeField = codeField;
        this.phonePasswordConfirmField = phonePasswordConfirmField;
        this.phonePromoCodeField = phonePromoCodeField;
        this.verificationCodeLayout = verificationCodeLayout;
        this.phoneNumberLayout = phoneNumberLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SignUpPhoneLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SignUpPhoneLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.sign_up_phone_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SignUpPhoneLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.select_country_overlay;
            View selectCountryOverlay = ViewBindings.findChildViewById(rootView, id);
            if (selectCountryOverlay == null) {
                break missingId;
            }
            id = R.id.phone_field;
            TextInputEditText phoneField = ViewBindings.findChildViewById(rootView, id);
            if (phoneField == null) {
                break missingId;
            }
            id = R.id.btn_get_code;
            TextView btnGetCode = ViewBindings.findChildViewById(rootView, id);
            if (btnGetCode == null) {
                break missingId;
            }
            id = R.id.code_confirm_group;
            Group codeConfirmGroup = ViewBindings.findChildViewById(rootView, id);
            if (codeConfirmGroup == null) {
                break missingId;
            }
            id = R.id.phone_password_layout;
            TextInputLayout phonePasswordLayout = ViewBindings.findChildViewById(rootView, id);
            if (phonePasswordLayout == null) {
                break missingId;
            }
            id = R.id.phonePasswordField;
            TextInputEditText phonePasswordField = ViewBindings.findChildViewById(rootView, id);
            if (phonePasswordField == null) {
                break missingId;
            }
            id = R.id.phone_password_confirm_layout;
            TextInputLayout phonePasswordConfirmLayout = ViewBindings.findChildViewById(rootView, id);
            if (phonePasswordConfirmLayout == null) {
                break missingId;
            }
            id = R.id.phone_promo_code_layout;
            TextInputLayout phonePromoCodeLayout = ViewBindings.findChildViewById(rootView, id);
            if (phonePromoCodeLayout == null) {
                break missingId;
            }
            id = R.id.code_field;
            TextInputEditText codeField = ViewBindings.findChildViewById(rootView, id);
            if (codeField == null) {
                break missingId;
            }
            id = R.id.phone_password_confirm_field;
            TextInputEditText phonePasswordConfirmField = ViewBindings.findChildViewById(rootView, id);
            if (phonePasswordConfirmField == null) {
                break missingId;
            }
            id = R.id.phone_promo_code_field;
            TextInputEditText phonePromoCodeField = ViewBindings.findChildViewById(rootView, id);
            if (phonePromoCodeField == null) {
                break missingId;
            }
            id = R.id.verification_code_layout;
            TextInputLayout verificationCodeLayout = ViewBindings.findChildViewById(rootView, id);
            if (verificationCodeLayout == null) {
                break missingId;
            }
            id = R.id.phone_number_layout;
            TextInputLayout phoneNumberLayout = ViewBindings.findChildViewById(rootView, id);
            if (phoneNumberLayout == null) {
                break missingId;
            }
            return new SignUpPhoneLayoutBinding((ConstraintLayout) rootView, selectCountryOverlay, phoneField, btnGetCode, codeConfirmGroup, phonePasswordLayout, phonePasswordField, phonePasswordConfirmLayout, phonePromoCodeLayout, codeField, phonePasswordConfirmField, phonePromoCodeField, verificationCodeLayout, phoneNumberLayout);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
