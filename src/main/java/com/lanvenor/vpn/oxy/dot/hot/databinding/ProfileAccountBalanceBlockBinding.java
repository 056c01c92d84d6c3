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

public final class ProfileAccountBalanceBlockBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView currentBalanceValue;

    @NonNull
    public final TextView btnDetails;

    @NonNull
    public final TextView topUpButton;

    private ProfileAccountBalanceBlockBinding(@NonNull LinearLayout rootView,
            @NonNull TextView currentBalanceValue,
            @NonNull TextView btnDetails,
            @NonNull TextView topUpButton) {
        this.rootView = rootView;
        this.currentBalanceValue = currentBalanceValue;
        this.btnDetails = btnDetails;
        this.topUpButton = topUpButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProfileAccountBalanceBlockBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProfileAccountBalanceBlockBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.profile_account_balance_block, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProfileAccountBalanceBlockBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.current_balance_value;
            TextView currentBalanceValue = ViewBindings.findChildViewById(rootView, id);
            if (currentBalanceValue == null) {
                break missingId;
            }
            id = R.id.btn_details;
            TextView btnDetails = ViewBindings.findChildViewById(rootView, id);
            if (btnDetails == null) {
                break missingId;
            }
            id = R.id.top_up_button;
            TextView topUpButton = ViewBindings.findChildViewById(rootView, id);
            if (topUpButton == null) {
                break missingId;
            }
            return new ProfileAccountBalanceBlockBinding((LinearLayout) rootView, currentBalanceValue, btnDetails, topUpButton);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
