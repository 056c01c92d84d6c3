package com.free.vpn.proxy.hotspot;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.internal.ViewUtils;

import com.google.android.material.search.SearchView;

/**
 * Implements both insets listener interfaces, so one instance can be registered with either API.
 * Each form forwards to a different SearchView helper.
 */
public final class SearchViewInsetsListener implements ViewUtils.OnApplyWindowInsetsListener, OnApplyWindowInsetsListener {
    public final SearchView searchView;

    public SearchViewInsetsListener(SearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        // The insets this returns are whatever SearchView.h returns for the view.
        return SearchView.h(searchView, view, windowInsetsCompat);
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat, ViewUtils.RelativePadding padding) {
        // This form also receives the relative padding and forwards it to SearchView.g.
        return SearchView.g(searchView, view, windowInsetsCompat, padding);
    }
}
