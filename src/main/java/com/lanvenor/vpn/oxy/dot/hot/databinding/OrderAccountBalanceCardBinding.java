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

public final class OrderAccountBalanceCardBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView currentBalanceValue;

    @NonNull
    public final TextView insufficientBalanceHint;

    private OrderAccountBalanceCardBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView currentBalanceValue,
            @NonNull TextView insufficientBalanceHint) {
        this.rootView = rootView;
        this.currentBalanceValue = currentBalanceValue;
        this.insufficientBalanceHint = insufficientBalanceHint;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OrderAccountBalanceCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OrderAccountBalanceCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.order_account_balance_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OrderAccountBalanceCardBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.current_balance_value;
            TextView currentBalanceValue = ViewBindings.findChildViewById(rootView, id);
            if (currentBalanceValue == null) {
                break missingId;
            }
            id = R.id.insufficient_balance_hint;
            TextView insufficientBalanceHint = ViewBindings.findChildViewById(rootView, id);
            if (insufficientBalanceHint == null) {
                break missingId;
            }
            return new OrderAccountBalanceCardBinding((ConstraintLayout) rootView, currentBalanceValue, insufficientBalanceHint);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
