package com.lanvenor.vpn.oxy.dot.hot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvenor.vpn.oxy.dot.hot.R;

public final class FragmentPayMethodsBottomSheetBinding implements ViewBinding {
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

    @NonNull
    public final Group payFromBalanceGroup;

    @NonNull
    public final TextView currentBalanceValue;

    @NonNull
    public final TextView insufficientBalanceHint;

    @NonNull
    public final RecyclerView payMethods;

    @NonNull
    public final TextView btnCreateOrder;

    private FragmentPayMethodsBottomSheetBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView productNameField,
            @NonNull TextView originalAmountValue,
            @NonNull TextView discount,
            @NonNull TextView discountAmountValue,
            @NonNull TextView finalAmountValue,
            @NonNull Group payFromBalanceGroup,
            @NonNull TextView currentBalanceValue,
            @NonNull TextView insufficientBalanceHint,
            @NonNull RecyclerView payMethods,
            @NonNull TextView btnCreateOrder) {
        this.rootView = rootView;
        this.productNameField = productNameField;
        this.originalAmountValue = originalAmountValue;
        this.discount = discount;
        this.discountAmountValue = discountAmountValue;
        this.finalAmountValue = finalAmountValue;
        this.payFromBalanceGroup = payFromBalanceGroup;
        this.currentBalanceValue = currentBalanceValue;
        this.insufficientBalanceHint = insufficientBalanceHint;
        this.payMethods = payMethods;
        this.btnCreateOrder = btnCreateOrder;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPayMethodsBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPayMethodsBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_pay_methods_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPayMethodsBottomSheetBinding bind(@NonNull View rootView) {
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
            id = R.id.pay_from_balance_group;
            Group payFromBalanceGroup = ViewBindings.findChildViewById(rootView, id);
            if (payFromBalanceGroup == null) {
                break missingId;
            }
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
            id = R.id.pay_methods;
            RecyclerView payMethods = ViewBindings.findChildViewById(rootView, id);
            if (payMethods == null) {
                break missingId;
            }
            id = R.id.btn_create_order;
            TextView btnCreateOrder = ViewBindings.findChildViewById(rootView, id);
            if (btnCreateOrder == null) {
                break missingId;
            }
            return new FragmentPayMethodsBottomSheetBinding((ConstraintLayout) rootView, productNameField, originalAmountValue, discount, discountAmountValue, finalAmountValue, payFromBalanceGroup, currentBalanceValue, insufficientBalanceHint, payMethods, btnCreateOrder);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
