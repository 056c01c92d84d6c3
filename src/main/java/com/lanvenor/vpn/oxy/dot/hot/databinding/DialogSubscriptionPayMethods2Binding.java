package com.lanvenor.vpn.oxy.dot.hot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvenor.vpn.oxy.dot.hot.R;

public final class DialogSubscriptionPayMethods2Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView btnClose;

    @NonNull
    public final RecyclerView payMethods;

    @NonNull
    public final TextView btnCreateOrder;

    private DialogSubscriptionPayMethods2Binding(@NonNull LinearLayout rootView,
            @NonNull ImageView btnClose,
            @NonNull RecyclerView payMethods,
            @NonNull TextView btnCreateOrder) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.payMethods = payMethods;
        this.btnCreateOrder = btnCreateOrder;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSubscriptionPayMethods2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSubscriptionPayMethods2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_subscription_pay_methods2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSubscriptionPayMethods2Binding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.btn_close;
            ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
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
            return new DialogSubscriptionPayMethods2Binding((LinearLayout) rootView, btnClose, payMethods, btnCreateOrder);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
