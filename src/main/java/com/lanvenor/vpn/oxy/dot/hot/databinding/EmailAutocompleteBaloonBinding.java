package com.lanvenor.vpn.oxy.dot.hot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvenor.vpn.oxy.dot.hot.R;

public final class EmailAutocompleteBaloonBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView autocompleteList;

    private EmailAutocompleteBaloonBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView autocompleteList) {
        this.rootView = rootView;
        this.autocompleteList = autocompleteList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EmailAutocompleteBaloonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EmailAutocompleteBaloonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.email_autocomplete_baloon, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EmailAutocompleteBaloonBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.autocomplete_list;
            RecyclerView autocompleteList = ViewBindings.findChildViewById(rootView, id);
            if (autocompleteList == null) {
                break missingId;
            }
            return new EmailAutocompleteBaloonBinding((LinearLayout) rootView, autocompleteList);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
