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

import com.lanvenor.vpn.oxy.dot.hot.R;

public final class DialogBalancePurchaseAcceptedBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView btnClose;

    @NonNull
    public final TextView desc;

    @NonNull
    public final TextView continueToSubscriptionButton;

    @NonNull
    public final TextView backHomeButton;

    private DialogBalancePurchaseAcceptedBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView btnClose,
            @NonNull TextView desc,
            @NonNull TextView continueToSubscriptionButton,
            @NonNull TextView backHomeButton) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.desc = desc;
        this.continueToSubscriptionButton = continueToSubscriptionButton;
        this.backHomeButton = backHomeButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogBalancePurchaseAcceptedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogBalancePurchaseAcceptedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_balance_purchase_accepted, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogBalancePurchaseAcceptedBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.btn_close;
            ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }
            id = R.id.desc;
            TextView desc = ViewBindings.findChildViewById(rootView, id);
            if (desc == null) {
                break missingId;
            }
            id = R.id.continue_to_subscription_button;
            TextView continueToSubscriptionButton = ViewBindings.findChildViewById(rootView, id);
            if (continueToSubscriptionButton == null) {
                break missingId;
            }
            id = R.id.back_home_button;
            TextView backHomeButton = ViewBindings.findChildViewById(rootView, id);
            if (backHomeButton == null) {
                break missingId;
            }
            return new DialogBalancePurchaseAcceptedBinding((LinearLayout) rootView, btnClose, desc, continueToSubscriptionButton, backHomeButton);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
