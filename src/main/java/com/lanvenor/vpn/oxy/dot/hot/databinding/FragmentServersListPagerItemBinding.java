/*
 * Binds a layout whose root is itself the servers RecyclerView, so getRoot and serversList return
 * the same object and bind needs no child lookups.
 */
package com.lanvenor.vpn.oxy.dot.hot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lanvenor.vpn.oxy.dot.hot.R;

public final class FragmentServersListPagerItemBinding implements ViewBinding {
    @NonNull
    private final RecyclerView rootView;

    @NonNull
    public final RecyclerView serversList;

    private FragmentServersListPagerItemBinding(@NonNull RecyclerView rootView,
                                                @NonNull RecyclerView serversList) {
        this.rootView = rootView;
        this.serversList = serversList;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentServersListPagerItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentServersListPagerItemBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent,
                                                              boolean attachToParent) {
        // attachToRoot is false so the RecyclerView itself is returned, not the parent; attaching
        // happens by hand below.
        View root = inflater.inflate(R.layout.fragment_servers_list_pager_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentServersListPagerItemBinding bind(@NonNull View rootView) {
        // Explicit guard: a null root fails here with the message "rootView" before any cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Casts the root instead of searching children, so a root that is not a RecyclerView
        // throws ClassCastException.
        RecyclerView serversList = (RecyclerView) rootView;

        // Both constructor arguments are the same cast view, so the two fields always refer to one
        // object.
        return new FragmentServersListPagerItemBinding((RecyclerView) rootView, serversList);
    }
}
