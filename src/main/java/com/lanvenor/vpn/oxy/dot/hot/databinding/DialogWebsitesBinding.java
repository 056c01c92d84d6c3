package com.lanvenor.vpn.oxy.dot.hot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvenor.vpn.oxy.dot.hot.R;

public final class DialogWebsitesBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View bgHeader;

    @NonNull
    public final View inputLayout;

    @NonNull
    public final ImageView btnClose;

    @NonNull
    public final ImageView icHelp;

    @NonNull
    public final RecyclerView sitesList;

    @NonNull
    public final View graphicsLayerHint;

    @NonNull
    public final View inputContainer;

    @NonNull
    public final EditText input;

    @NonNull
    public final TextView btnAdd;

    @NonNull
    public final ImageView btnClear;

    private DialogWebsitesBinding(@NonNull ConstraintLayout rootView,
            @NonNull View bgHeader,
            @NonNull View inputLayout,
            @NonNull ImageView btnClose,
            @NonNull ImageView icHelp,
            @NonNull RecyclerView sitesList,
            @NonNull View graphicsLayerHint,
            @NonNull View inputContainer,
            @NonNull EditText input,
            @NonNull TextView btnAdd,
            @NonNull ImageView btnClear) {
        this.rootView = rootView;
        this.bgHeader = bgHeader;
        this.inputLayout = inputLayout;
        this.btnClose = btnClose;
        this.icHelp = icHelp;
        this.sitesList = sitesList;
        this.graphicsLayerHint = graphicsLayerHint;
        this.inputContainer = inputContainer;
        this.input = input;
        this.btnAdd = btnAdd;
        this.btnClear = btnClear;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogWebsitesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogWebsitesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_websites, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogWebsitesBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.bg_header;
            View bgHeader = ViewBindings.findChildViewById(rootView, id);
            if (bgHeader == null) {
                break missingId;
            }
            id = R.id.inputLayout;
            View inputLayout = ViewBindings.findChildViewById(rootView, id);
            if (inputLayout == null) {
                break missingId;
            }
            id = R.id.btn_close;
            ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }
            id = R.id.ic_help;
            ImageView icHelp = ViewBindings.findChildViewById(rootView, id);
            if (icHelp == null) {
                break missingId;
            }
            id = R.id.sites_list;
            RecyclerView sitesList = ViewBindings.findChildViewById(rootView, id);
            if (sitesList == null) {
                break missingId;
            }
            id = R.id.graphics_layer_hint;
            View graphicsLayerHint = ViewBindings.findChildViewById(rootView, id);
            if (graphicsLayerHint == null) {
                break missingId;
            }
            id = R.id.input_container;
            View inputContainer = ViewBindings.findChildViewById(rootView, id);
            if (inputContainer == null) {
                break missingId;
            }
            id = R.id.input;
            EditText input = ViewBindings.findChildViewById(rootView, id);
            if (input == null) {
                break missingId;
            }
            id = R.id.btn_add;
            TextView btnAdd = ViewBindings.findChildViewById(rootView, id);
            if (btnAdd == null) {
                break missingId;
            }
            id = R.id.btn_clear;
            ImageView btnClear = ViewBindings.findChildViewById(rootView, id);
            if (btnClear == null) {
                break missingId;
            }
            return new DialogWebsitesBinding((ConstraintLayout) rootView, bgHeader, inputLayout, btnClose, icHelp, sitesList, graphicsLayerHint, inputContainer, input, btnAdd, btnClear);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
