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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import com.lanvenor.vpn.oxy.dot.hot.R;

public final class FragmentChangePhoneBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView errorLabel;

    @NonNull
    public final ImageView icPhoneCountry;

    @NonNull
    public final TextView phoneNumberCountryCode;

    @NonNull
    public final View selectCountryOverlay;

    @NonNull
    public final TextInputLayout phoneNumberLayout;

    @NonNull
    public final TextInputEditText phoneField;

    @NonNull
    public final TextView btnChange;

    private FragmentChangePhoneBinding(@NonNull LinearLayout rootView,
            @NonNull TextView errorLabel,
            @NonNull ImageView icPhoneCountry,
            @NonNull TextView phoneNumberCountryCode,
            @NonNull View selectCountryOverlay,
            @NonNull TextInputLayout phoneNumberLayout,
            @NonNull TextInputEditText phoneField,
            @NonNull TextView btnChange) {
        this.rootView = rootView;
        this.errorLabel = errorLabel;
        this.icPhoneCountry = icPhoneCountry;
        this.phoneNumberCountryCode = phoneNumberCountryCode;
        this.selectCountryOverlay = selectCountryOverlay;
        this.phoneNumberLayout = phoneNumberLayout;
        this.phoneField = phoneField;
        this.btnChange = btnChange;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentChangePhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentChangePhoneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_change_phone, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentChangePhoneBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.error_label;
            TextView errorLabel = ViewBindings.findChildViewById(rootView, id);
            if (errorLabel == null) {
                break missingId;
            }
            id = R.id.ic_phone_country;
            ImageView icPhoneCountry = ViewBindings.findChildViewById(rootView, id);
            if (icPhoneCountry == null) {
                break missingId;
            }
            id = R.id.phone_number_country_code;
            TextView phoneNumberCountryCode = ViewBindings.findChildViewById(rootView, id);
            if (phoneNumberCountryCode == null) {
                break missingId;
            }
            id = R.id.select_country_overlay;
            View selectCountryOverlay = ViewBindings.findChildViewById(rootView, id);
            if (selectCountryOverlay == null) {
                break missingId;
            }
            id = R.id.phone_number_layout;
            TextInputLayout phoneNumberLayout = ViewBindings.findChildViewById(rootView, id);
            if (phoneNumberLayout == null) {
                break missingId;
            }
            id = R.id.phone_field;
            TextInputEditText phoneField = ViewBindings.findChildViewById(rootView, id);
            if (phoneField == null) {
                break missingId;
            }
            id = R.id.btn_change;
            TextView btnChange = ViewBindings.findChildViewById(rootView, id);
            if (btnChange == null) {
                break missingId;
            }
            return new FragmentChangePhoneBinding((LinearLayout) rootView, errorLabel, icPhoneCountry, phoneNumberCountryCode, selectCountryOverlay, phoneNumberLayout, phoneField, btnChange);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
