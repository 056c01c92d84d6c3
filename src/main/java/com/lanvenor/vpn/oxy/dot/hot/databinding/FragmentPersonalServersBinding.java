package com.lanvenor.vpn.oxy.dot.hot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import android.widget.TextView;

import com.lanvenor.vpn.oxy.dot.hot.R;

public final class FragmentPersonalServersBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView emptyState;

    @NonNull
    public final RecyclerView serversList;

    private FragmentPersonalServersBinding(@NonNull LinearLayout rootView, @NonNull TextView emptyState, @NonNull RecyclerView serversList) {
        this.rootView = rootView;
        this.emptyState = emptyState;
        this.serversList = serversList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPersonalServersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPersonalServersBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_personal_servers, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPersonalServersBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        TextView emptyState = ViewBindings.findChildViewById(rootView, R.id.empty_state);
        if (emptyState == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.empty_state));
        }
        RecyclerView serversList = ViewBindings.findChildViewById(rootView, R.id.servers_list);
        if (serversList == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.servers_list));
        }
        return new FragmentPersonalServersBinding((LinearLayout) rootView, emptyState, serversList);
    }
}
