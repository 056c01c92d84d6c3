package com.lanvenor.vpn.oxy.dot.hot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvenor.vpn.oxy.dot.hot.R;

public final class OrderSummaryCardBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView productNameField;

    @NonNull
    public final TextView originalAmountValue;

    @NonNull
    public final TextView discount;

    @NonNull
    public final TextView discountAmountValue;

    @NonNull
    public final TextView finalAmountValue;

    private OrderSummaryCardBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView productNameField,
            @NonNull TextView originalAmountValue,
            @NonNull TextView discount,
            @NonNull TextView discountAmountValue,
            @NonNull TextView finalAmountValue) {
        this.rootView = rootView;
        this.productNameField = productNameField;
        this.originalAmountValue = originalAmountValue;
        this.discount = discount;
        this.discountAmountValue = discountAmountValue;
        this.finalAmountValue = finalAmountValue;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OrderSummaryCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OrderSummaryCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.order_summary_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OrderSummaryCardBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.product_name_field;
            TextView productNameField = ViewBindings.findChildViewById(rootView, id);
            if (productNameField == null) {
                break missingId;
            }
            id = R.id.original_amount_value;
            TextView originalAmountValue = ViewBindings.findChildViewById(rootView, id);
            if (originalAmountValue == null) {
                break missingId;
            }
            id = R.id.discount;
            TextView discount = ViewBindings.findChildViewById(rootView, id);
            if (discount == null) {
                break missingId;
            }
            id = R.id.discount_amount_value;
            TextView discountAmountValue = ViewBindings.findChildViewById(rootView, id);
            if (discountAmountValue == null) {
                break missingId;
            }
            id = R.id.final_amount_value;
            TextView finalAmountValue = ViewBindings.findChildViewById(rootView, id);
            if (finalAmountValue == null) {
                break missingId;
            }
            return new OrderSummaryCardBinding((ConstraintLayout) rootView, productNameField, originalAmountValue, discount, discountAmountValue, finalAmountValue);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
