/*
 * One OnTouchListener class serves five targets, cast by kind: a Function2 for 0, a
 * DragStartHelper for 1, a SearchView for 2, the websites adapter's add-site holder for 3, and its
 * site holder for any other kind. The returned flag tells the view whether the touch was consumed.
 */
package com.free.vpn.proxy.hotspot;

import android.view.MotionEvent;
import android.view.View;

import android.view.WindowManager;

import androidx.core.view.DragStartHelper;

import com.free.vpn.proxy.hotspot.ui.websites.WebsitesAdapter;

import com.google.android.material.search.SearchView;
import kotlin.jvm.functions.Function2;

// Routes touch events to the handler selected by kind.
public final class TouchDispatcher implements View.OnTouchListener {
    public final int kind;
    public final Object target;

    public TouchDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (kind) {
            case 0:
                // The Function2 must return a Boolean. The result is unboxed, so a null result
                // throws NullPointerException.
                return (Boolean) ((Function2) target).invoke(view, event);
            case 1:
                return ((DragStartHelper) target).onTouch(view, event);
            case 2:
                // SearchView's content touch: with the window's soft input left unadjusted, a touch
                // hides the keyboard.
                SearchView searchView = (SearchView) target;
                if (searchView.getSoftInputMode() == WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING) {
                    searchView.clearFocusAndHideKeyboard();
                }
                // Returning false leaves the event unconsumed, so the view still handles the
                // touch.
                return false;
            case 3:
                return WebsitesAdapter.AddNewSiteHolder.handleTouch((WebsitesAdapter.AddNewSiteHolder) target, view, event);
            default:
                return WebsitesAdapter.SiteHolder.handleTouch((WebsitesAdapter.SiteHolder) target, view, event);
        }
    }
}
