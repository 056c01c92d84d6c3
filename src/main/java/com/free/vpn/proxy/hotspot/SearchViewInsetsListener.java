package com.free.vpn.proxy.hotspot;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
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
        // The insets this returns are whatever SearchView.h returns for the view: dispatching them
        // to the search view's status bar spacer runs that same listener, which SearchView sets on it.
        return ViewCompat.dispatchApplyWindowInsets(searchView.findViewById(com.google.android.material.R.id.open_search_view_status_bar_spacer), windowInsetsCompat);
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat, ViewUtils.RelativePadding padding) {
        // This form also receives the relative padding: SearchView.g pads the search toolbar by it
        // and by the side insets, start and end swapped in right-to-left layouts.
        View toolbar = searchView.getToolbar();
        boolean rtl = ViewUtils.isLayoutRtl(toolbar);
        toolbar.setPadding((rtl ? padding.end : padding.start) + windowInsetsCompat.getSystemWindowInsetLeft(), padding.top,
                (rtl ? padding.start : padding.end) + windowInsetsCompat.getSystemWindowInsetRight(), padding.bottom);
        return windowInsetsCompat;
    }
}
