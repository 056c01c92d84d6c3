package com.lanvenor.vpn.oxy.dot.hot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvenor.vpn.oxy.dot.hot.R;

public final class DialogEnterPromoCodeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText promoCodeField;

    @NonNull
    public final TextView btnApply;

    @NonNull
    public final TextView btnClose;

    private DialogEnterPromoCodeBinding(@NonNull LinearLayout rootView, @NonNull EditText promoCodeField, @NonNull TextView btnApply, @NonNull TextView btnClose) {
        this.rootView = rootView;
        this.promoCodeField = promoCodeField;
        this.btnApply = btnApply;
        this.btnClose = btnClose;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogEnterPromoCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogEnterPromoCodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_enter_promo_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogEnterPromoCodeBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.promo_code_field;
            EditText promoCodeField = ViewBindings.findChildViewById(rootView, id);
            if (promoCodeField == null) {
                break missingId;
            }
            id = R.id.btn_apply;
            TextView btnApply = ViewBindings.findChildViewById(rootView, id);
            if (btnApply == null) {
                break missingId;
            }
            id = R.id.btn_close;
            TextView btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }
            return new DialogEnterPromoCodeBinding((LinearLayout) rootView, promoCodeField, btnApply, btnClose);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
