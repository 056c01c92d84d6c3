package com.lanvenor.vpn.oxy.dot.hot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.free.vpn.proxy.hotspot.ui.components.VpnActionButton;
import com.free.vpn.proxy.hotspot.ui.components.stateview.CustomBrandView;
import com.lanvenor.vpn.oxy.dot.hot.R;

public final class FragmentVpnBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout crossPromoContainer;

    @NonNull
    public final FrameLayout infoContainer;

    @NonNull
    public final TextView connectionState;

    @NonNull
    public final CustomBrandView stateView;

    @NonNull
    public final VpnActionButton btnVpnAction;

    @NonNull
    public final LinearLayout serverContainer;

    @NonNull
    public final TextView serverName;

    @NonNull
    public final TextView trialTime;

    @NonNull
    public final Button btnWebsites;

    private FragmentVpnBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout crossPromoContainer, @NonNull FrameLayout infoContainer,
            @NonNull TextView connectionState, @NonNull CustomBrandView stateView,
            @NonNull VpnActionButton btnVpnAction,
            @NonNull LinearLayout serverContainer,
            @NonNull TextView serverName, @NonNull TextView trialTime,
            @NonNull Button btnWebsites) {
        this.rootView = rootView;
        this.crossPromoContainer = crossPromoContainer;
        this.infoContainer = infoContainer;
        this.connectionState = connectionState;
        this.stateView = stateView;
        this.btnVpnAction = btnVpnAction;
        this.serverContainer = serverContainer;
        this.serverName = serverName;
        this.trialTime = trialTime;
        this.btnWebsites = btnWebsites;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentVpnBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentVpnBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_vpn, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentVpnBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.cross_promo_container;
            FrameLayout crossPromoContainer = ViewBindings.findChildViewById(rootView, id);
            if (crossPromoContainer == null) {
                break missingId;
            }
            id = R.id.info_container;
            FrameLayout infoContainer = ViewBindings.findChildViewById(rootView, id);
            if (infoContainer == null) {
                break missingId;
            }
            id = R.id.connection_state;
            TextView connectionState = ViewBindings.findChildViewById(rootView, id);
            if (connectionState == null) {
                break missingId;
            }
            id = R.id.state_view;
            CustomBrandView stateView = ViewBindings.findChildViewById(rootView, id);
            if (stateView == null) {
                break missingId;
            }
            id = R.id.actionButton;
            VpnActionButton btnVpnAction = ViewBindings.findChildViewById(rootView, id);
            if (btnVpnAction == null) {
                break missingId;
            }
            id = R.id.server_container;
            LinearLayout serverContainer = ViewBindings.findChildViewById(rootView, id);
            if (serverContainer == null) {
                break missingId;
            }
            id = R.id.server_name;
            TextView serverName = ViewBindings.findChildViewById(rootView, id);
            if (serverName == null) {
                break missingId;
            }
            id = R.id.trial_time;
            TextView trialTime = ViewBindings.findChildViewById(rootView, id);
            if (trialTime == null) {
                break missingId;
            }
            id = R.id.btn_websites;
            Button btnWebsites = ViewBindings.findChildViewById(rootView, id);
            if (btnWebsites == null) {
                break missingId;
            }
            return new FragmentVpnBinding((LinearLayout) rootView, crossPromoContainer,
                    infoContainer, connectionState, stateView, btnVpnAction, serverContainer, serverName, trialTime,
                    btnWebsites);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
