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
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;

import com.lanvenor.vpn.oxy.dot.hot.R;

public final class FragmentSignUpBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView promoTitle1;

    @NonNull
    public final TextView promoTitle2;

    @NonNull
    public final TextView promoTitle3;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager pager;

    @NonNull
    public final TextView errorLabel;

    @NonNull
    public final TextView btnCreate;

    @NonNull
    public final TextView btnHaveAccount;

    private FragmentSignUpBinding(@NonNull LinearLayout rootView,
            @NonNull TextView promoTitle1,
            @NonNull TextView promoTitle2,
            @NonNull TextView promoTitle3,
            @NonNull TabLayout tabLayout,
            @NonNull ViewPager pager,
            @NonNull TextView errorLabel,
            @NonNull TextView btnCreate,
            @NonNull TextView btnHaveAccount) {
        this.rootView = rootView;
        this.promoTitle1 = promoTitle1;
        this.promoTitle2 = promoTitle2;
        this.promoTitle3 = promoTitle3;
        this.tabLayout = tabLayout;
        this.pager = pager;
        this.errorLabel = errorLabel;
        this.btnCreate = btnCreate;
        this.btnHaveAccount = btnHaveAccount;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_sign_up, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSignUpBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.promo_title1;
            TextView promoTitle1 = ViewBindings.findChildViewById(rootView, id);
            if (promoTitle1 == null) {
                break missingId;
            }
            id = R.id.promo_title2;
            TextView promoTitle2 = ViewBindings.findChildViewById(rootView, id);
            if (promoTitle2 == null) {
                break missingId;
            }
            id = R.id.promo_title3;
            TextView promoTitle3 = ViewBindings.findChildViewById(rootView, id);
            if (promoTitle3 == null) {
                break missingId;
            }
            id = R.id.tab_layout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }
            id = R.id.pager;
            ViewPager pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }
            id = R.id.error_label;
            TextView errorLabel = ViewBindings.findChildViewById(rootView, id);
            if (errorLabel == null) {
                break missingId;
            }
            id = R.id.btn_create;
            TextView btnCreate = ViewBindings.findChildViewById(rootView, id);
            if (btnCreate == null) {
                break missingId;
            }
            id = R.id.btn_have_account;
            TextView btnHaveAccount = ViewBindings.findChildViewById(rootView, id);
            if (btnHaveAccount == null) {
                break missingId;
            }
            return new FragmentSignUpBinding((LinearLayout) rootView, promoTitle1, promoTitle2, promoTitle3, tabLayout, pager, errorLabel, btnCreate, btnHaveAccount);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
