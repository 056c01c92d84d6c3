/*
 * Kotlin Function1 that forwards an animator to one of two SiteHolder update methods, chosen by
 * kind. Kind 0 uses the primary update and any other kind the secondary one.
 */
package com.free.vpn.proxy.hotspot;

import android.animation.ValueAnimator;

import com.free.vpn.proxy.hotspot.ui.websites.WebsitesAdapter;


import kotlin.jvm.functions.Function1;

public final class SiteHolderCallback
    implements Function1
{
    public final WebsitesAdapter.SiteHolder holder;
    public final int kind;

    public SiteHolderCallback(WebsitesAdapter.SiteHolder holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public Object invoke(Object animator)
    {
        switch (kind)
        {
            case 0:
                // The argument must be a ValueAnimator, or the cast throws ClassCastException.
                return WebsitesAdapter.SiteHolder.applyAnimatorValue(holder, (ValueAnimator) animator);
            default:
                return WebsitesAdapter.SiteHolder.applySecondaryAnimatorValue(holder, (ValueAnimator) animator);
        }
    }
}
