package com.lanvenor.vpn.oxy.dot.hot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvenor.vpn.oxy.dot.hot.R;

public final class DialogSelectPhoneCountryBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText searchText;

    @NonNull
    public final TextView btnLoginEmail;

    @NonNull
    public final RecyclerView countriesList;

    private DialogSelectPhoneCountryBinding(@NonNull LinearLayout rootView,
            @NonNull EditText searchText, @NonNull TextView btnLoginEmail,
            @NonNull RecyclerView countriesList) {
        this.rootView = rootView;
        this.searchText = searchText;
        this.btnLoginEmail = btnLoginEmail;
        this.countriesList = countriesList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSelectPhoneCountryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSelectPhoneCountryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_select_phone_country, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSelectPhoneCountryBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.search_text;
            EditText searchText = ViewBindings.findChildViewById(rootView, id);
            if (searchText == null) {
                break missingId;
            }
            id = R.id.btn_login_email;
            TextView btnLoginEmail = ViewBindings.findChildViewById(rootView, id);
            if (btnLoginEmail == null) {
                break missingId;
            }
            id = R.id.countries_list;
            RecyclerView countriesList = ViewBindings.findChildViewById(rootView, id);
            if (countriesList == null) {
                break missingId;
            }
            return new DialogSelectPhoneCountryBinding((LinearLayout) rootView, searchText, btnLoginEmail,
                    countriesList);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
