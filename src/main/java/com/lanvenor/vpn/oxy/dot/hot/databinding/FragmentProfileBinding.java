package com.lanvenor.vpn.oxy.dot.hot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvenor.vpn.oxy.dot.hot.R;

public final class FragmentProfileBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View messageCard;

    @NonNull
    public final ProfileUserInfoBlockBinding userInfoBlock;

    @NonNull
    public final ProfileAccountBalanceBlockBinding accountBalanceBlock;

    @NonNull
    public final ProfileAccountSettingsBinding accountSettings;

    private FragmentProfileBinding(@NonNull LinearLayout rootView,
            @NonNull View messageCard,
            @NonNull ProfileUserInfoBlockBinding userInfoBlock,
            @NonNull ProfileAccountBalanceBlockBinding accountBalanceBlock,
            @NonNull ProfileAccountSettingsBinding accountSettings) {
        this.rootView = rootView;
        this.messageCard = messageCard;
        this.userInfoBlock = userInfoBlock;
        this.accountBalanceBlock = accountBalanceBlock;
        this.accountSettings = accountSettings;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentProfileBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.message_card;
            View messageCard = ViewBindings.findChildViewById(rootView, id);
            if (messageCard == null) {
                break missingId;
            }
            id = R.id.user_info_block;
            View userInfoBlock = ViewBindings.findChildViewById(rootView, id);
            if (userInfoBlock == null) {
                break missingId;
            }
            ProfileUserInfoBlockBinding userInfoBlockBinding = ProfileUserInfoBlockBinding.bind(userInfoBlock);
            id = R.id.account_balance_block;
            View accountBalanceBlock = ViewBindings.findChildViewById(rootView, id);
            if (accountBalanceBlock == null) {
                break missingId;
            }
            ProfileAccountBalanceBlockBinding accountBalanceBlockBinding = ProfileAccountBalanceBlockBinding.bind(accountBalanceBlock);
            id = R.id.account_settings;
            View accountSettings = ViewBindings.findChildViewById(rootView, id);
            if (accountSettings == null) {
                break missingId;
            }
            ProfileAccountSettingsBinding accountSettingsBinding = ProfileAccountSettingsBinding.bind(accountSettings);
            return new FragmentProfileBinding((LinearLayout) rootView, messageCard, userInfoBlockBinding, accountBalanceBlockBinding, accountSettingsBinding);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
