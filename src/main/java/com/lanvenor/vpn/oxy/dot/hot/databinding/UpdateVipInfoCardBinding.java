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

public final class UpdateVipInfoCardBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView daysLeft;

    @NonNull
    public final TextView tvAmountValue;

    @NonNull
    public final TextView tvOriginalAmount;

    private UpdateVipInfoCardBinding(@NonNull LinearLayout rootView,
            @NonNull TextView daysLeft,
            @NonNull TextView tvAmountValue,
            @NonNull TextView tvOriginalAmount) {
        this.rootView = rootView;
        this.daysLeft = daysLeft;
        this.tvAmountValue = tvAmountValue;
        this.tvOriginalAmount = tvOriginalAmount;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UpdateVipInfoCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UpdateVipInfoCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.update_vip_info_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UpdateVipInfoCardBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.days_left;
            TextView daysLeft = ViewBindings.findChildViewById(rootView, id);
            if (daysLeft == null) {
                break missingId;
            }
            id = R.id.tv_amount_value;
            TextView tvAmountValue = ViewBindings.findChildViewById(rootView, id);
            if (tvAmountValue == null) {
                break missingId;
            }
            id = R.id.tv_original_amount;
            TextView tvOriginalAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvOriginalAmount == null) {
                break missingId;
            }
            return new UpdateVipInfoCardBinding((LinearLayout) rootView, daysLeft, tvAmountValue, tvOriginalAmount);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
