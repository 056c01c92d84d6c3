package com.lanvenor.vpn.oxy.dot.hot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvenor.vpn.oxy.dot.hot.R;

public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    private final DrawerLayout rootView;

    @NonNull
    public final DrawerLayout drawerLayout;

    @NonNull
    public final LayoutToolbarBinding toolbar;

    @NonNull
    public final FragmentContainerView world;

    @NonNull
    public final View bottomSheetOverlay;

    @NonNull
    public final FrameLayout supportPanel;

    @NonNull
    public final LayoutDrawerBinding drawer;

    private ActivityMainBinding(@NonNull DrawerLayout rootView,
            @NonNull DrawerLayout drawerLayout,
            @NonNull LayoutToolbarBinding toolbar,
            @NonNull FragmentContainerView world,
            @NonNull View bottomSheetOverlay,
            @NonNull FrameLayout supportPanel,
            @NonNull LayoutDrawerBinding drawer) {
        this.rootView = rootView;
        this.drawerLayout = drawerLayout;
        this.toolbar = toolbar;
        this.world = world;
        this.bottomSheetOverlay = bottomSheetOverlay;
        this.supportPanel = supportPanel;
        this.drawer = drawer;
    }

    @Override
    @NonNull
    public DrawerLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            LayoutToolbarBinding toolbarBinding = LayoutToolbarBinding.bind(toolbar);
            id = R.id.world;
            FragmentContainerView world = ViewBindings.findChildViewById(rootView, id);
            if (world == null) {
                break missingId;
            }
            id = R.id.bottom_sheet_overlay;
            View bottomSheetOverlay = ViewBindings.findChildViewById(rootView, id);
            if (bottomSheetOverlay == null) {
                break missingId;
            }
            id = R.id.support_panel;
            FrameLayout supportPanel = ViewBindings.findChildViewById(rootView, id);
            if (supportPanel == null) {
                break missingId;
            }
            id = R.id.drawer;
            View drawer = ViewBindings.findChildViewById(rootView, id);
            if (drawer == null) {
                break missingId;
            }
            LayoutDrawerBinding drawerBinding = LayoutDrawerBinding.bind(drawer);
            return new ActivityMainBinding((DrawerLayout) rootView, (DrawerLayout) rootView, toolbarBinding, world, bottomSheetOverlay, supportPanel, drawerBinding);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
