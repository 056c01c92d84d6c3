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

public final class AutocompleteDropdownItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView autocompleteItem;

    private AutocompleteDropdownItemBinding(@NonNull LinearLayout rootView,
            @NonNull TextView autocompleteItem) {
        this.rootView = rootView;
        this.autocompleteItem = autocompleteItem;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AutocompleteDropdownItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AutocompleteDropdownItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.autocomplete_dropdown_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AutocompleteDropdownItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.autocomplete_item;
            TextView autocompleteItem = ViewBindings.findChildViewById(rootView, id);
            if (autocompleteItem == null) {
                break missingId;
            }
            return new AutocompleteDropdownItemBinding((LinearLayout) rootView, autocompleteItem);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
