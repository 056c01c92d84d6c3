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
    public final OrderSummaryCardBinding orderSummaryCard;

    @NonNull
    public final Group payFromBalanceGroup;

    @NonNull
    public final OrderAccountBalanceCardBinding orderAccountBalanceCard;

    @NonNull
    public final RecyclerView payMethods;

    @NonNull
    public final TextView btnCreateOrder;

    private FragmentPayMethodsBottomSheetBinding(@NonNull ConstraintLayout rootView,
            @NonNull OrderSummaryCardBinding orderSummaryCard,
            @NonNull Group payFromBalanceGroup,
            @NonNull OrderAccountBalanceCardBinding orderAccountBalanceCard,
            @NonNull RecyclerView payMethods,
            @NonNull TextView btnCreateOrder) {
        this.rootView = rootView;
        this.orderSummaryCard = orderSummaryCard;
        this.payFromBalanceGroup = payFromBalanceGroup;
        this.orderAccountBalanceCard = orderAccountBalanceCard;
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
            id = R.id.order_summary_card;
            View orderSummaryCard = ViewBindings.findChildViewById(rootView, id);
            if (orderSummaryCard == null) {
                break missingId;
            }
            OrderSummaryCardBinding orderSummaryCardBinding = OrderSummaryCardBinding.bind(orderSummaryCard);
            id = R.id.pay_from_balance_group;
            Group payFromBalanceGroup = ViewBindings.findChildViewById(rootView, id);
            if (payFromBalanceGroup == null) {
                break missingId;
            }
            id = R.id.order_account_balance_card;
            View orderAccountBalanceCard = ViewBindings.findChildViewById(rootView, id);
            if (orderAccountBalanceCard == null) {
                break missingId;
            }
            OrderAccountBalanceCardBinding orderAccountBalanceCardBinding = OrderAccountBalanceCardBinding.bind(orderAccountBalanceCard);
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
            return new FragmentPayMethodsBottomSheetBinding((ConstraintLayout) rootView, orderSummaryCardBinding, payFromBalanceGroup, orderAccountBalanceCardBinding, payMethods, btnCreateOrder);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
