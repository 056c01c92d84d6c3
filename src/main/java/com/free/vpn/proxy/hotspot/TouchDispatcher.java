package com.free.vpn.proxy.hotspot;

import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.DragStartHelper;

import com.free.vpn.proxy.hotspot.ui.websites.WebsitesAdapter$AddNewSiteHolder;
import com.free.vpn.proxy.hotspot.ui.websites.WebsitesAdapter$SiteHolder;
import com.google.android.material.search.SearchView;
import com.skydoves.balloon.Balloon;

import kotlin.jvm.functions.Function2;

// Routes touch events to the handler selected by kind.
public final class TouchDispatcher implements View.OnTouchListener {
    public final int kind;
    public final Object target;

    /**
     * target must match kind: a Function2 for 0, a DragStartHelper for 1, a SearchView for 2, an
     * AddNewSiteHolder for 3, a SiteHolder otherwise; a mismatch throws ClassCastException on the
     * first touch.
     */
    public TouchDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (kind) {
            case 0:
                return Balloon.k((Function2) target, view, event);
            case 1:
                return ((DragStartHelper) target).onTouch(view, event);
            case 2:
                return SearchView.c((SearchView) target, view, event);
            case 3:
                return WebsitesAdapter$AddNewSiteHolder.handleTouch((WebsitesAdapter$AddNewSiteHolder) target, view, event);
            // Every kind outside 0 to 3 lands here.
            default:
                return WebsitesAdapter$SiteHolder.handleTouch((WebsitesAdapter$SiteHolder) target, view, event);
        }
    }
}
