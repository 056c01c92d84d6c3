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

public final class FragmentSupportBottomSheetBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvRefund;

    @NonNull
    public final SupportMenuItemBinding supportMenu;

    @NonNull
    public final TextView chatMessage;

    @NonNull
    public final TextView btnStartChat;

    private FragmentSupportBottomSheetBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvRefund,
            @NonNull SupportMenuItemBinding supportMenu,
            @NonNull TextView chatMessage,
            @NonNull TextView btnStartChat) {
        this.rootView = rootView;
        this.tvRefund = tvRefund;
        this.supportMenu = supportMenu;
        this.chatMessage = chatMessage;
        this.btnStartChat = btnStartChat;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSupportBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSupportBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_support_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSupportBottomSheetBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tv_refund;
            TextView tvRefund = ViewBindings.findChildViewById(rootView, id);
            if (tvRefund == null) {
                break missingId;
            }
            id = R.id.support_menu;
            View supportMenu = ViewBindings.findChildViewById(rootView, id);
            if (supportMenu == null) {
                break missingId;
            }
            SupportMenuItemBinding supportMenuBinding = SupportMenuItemBinding.bind(supportMenu);
            id = R.id.chat_message;
            TextView chatMessage = ViewBindings.findChildViewById(rootView, id);
            if (chatMessage == null) {
                break missingId;
            }
            id = R.id.btn_start_chat;
            TextView btnStartChat = ViewBindings.findChildViewById(rootView, id);
            if (btnStartChat == null) {
                break missingId;
            }
            return new FragmentSupportBottomSheetBinding((LinearLayout) rootView, tvRefund, supportMenuBinding, chatMessage, btnStartChat);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
