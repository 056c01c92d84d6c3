package com.lanvenor.vpn.oxy.dot.hot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvenor.vpn.oxy.dot.hot.R;

public final class FragmentBalanceTopUpBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText amount;

    @NonNull
    public final TextView currentBalanceValue;

    @NonNull
    public final RecyclerView offers;

    @NonNull
    public final TextView topUpButton;

    private FragmentBalanceTopUpBinding(@NonNull LinearLayout rootView, @NonNull EditText amount,
            @NonNull TextView currentBalanceValue, @NonNull RecyclerView offers,
            @NonNull TextView topUpButton) {
        this.rootView = rootView;
        this.amount = amount;
        this.currentBalanceValue = currentBalanceValue;
        this.offers = offers;
        this.topUpButton = topUpButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBalanceTopUpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBalanceTopUpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_balance_top_up, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBalanceTopUpBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.amount;
            EditText amount = ViewBindings.findChildViewById(rootView, id);
            if (amount == null) {
                break missingId;
            }
            id = R.id.current_balance_value;
            TextView currentBalanceValue = ViewBindings.findChildViewById(rootView, id);
            if (currentBalanceValue == null) {
                break missingId;
            }
            id = R.id.offers;
            RecyclerView offers = ViewBindings.findChildViewById(rootView, id);
            if (offers == null) {
                break missingId;
            }
            id = R.id.top_up_button;
            TextView topUpButton = ViewBindings.findChildViewById(rootView, id);
            if (topUpButton == null) {
                break missingId;
            }
            return new FragmentBalanceTopUpBinding((LinearLayout) rootView, amount, currentBalanceValue, offers,
                    topUpButton);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
