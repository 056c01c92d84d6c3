package com.lanvenor.vpn.oxy.dot.hot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.lanvenor.vpn.oxy.dot.hot.R;

public final class FragmentPromoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TabItemVipBinding shareTab;

    @NonNull
    public final TabItemVipBinding affiliateTab;

    @NonNull
    public final ViewPager2 pager;

    private FragmentPromoBinding(@NonNull LinearLayout rootView,
            @NonNull TabItemVipBinding shareTab,
            @NonNull TabItemVipBinding affiliateTab,
            @NonNull ViewPager2 pager) {
        this.rootView = rootView;
        this.shareTab = shareTab;
        this.affiliateTab = affiliateTab;
        this.pager = pager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPromoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPromoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_promo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPromoBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.share_tab;
            View shareTab = ViewBindings.findChildViewById(rootView, id);
            if (shareTab == null) {
                break missingId;
            }
            TabItemVipBinding shareTabBinding = TabItemVipBinding.bind(shareTab);
            id = R.id.affiliate_tab;
            View affiliateTab = ViewBindings.findChildViewById(rootView, id);
            if (affiliateTab == null) {
                break missingId;
            }
            TabItemVipBinding affiliateTabBinding = TabItemVipBinding.bind(affiliateTab);
            id = R.id.pager;
            ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }
            return new FragmentPromoBinding((LinearLayout) rootView, shareTabBinding, affiliateTabBinding, pager);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
