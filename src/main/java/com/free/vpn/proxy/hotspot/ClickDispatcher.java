/*
 * One click listener that sends a click to one of three screen handlers, chosen by the integer
 * kind given at construction. The stored target object is cast to the type that handler expects.
 */
package com.free.vpn.proxy.hotspot;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.free.vpn.proxy.hotspot.data.model.config.PromoAction;
import com.free.vpn.proxy.hotspot.ui.main.vpn.VpnFragment;
import com.free.vpn.proxy.hotspot.ui.main.welcome.WelcomeFragment;
import com.free.vpn.proxy.hotspot.ui.websites.WebsitesAdapter;

public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                VpnFragment.onPromoClick(FragmentManager.findFragment(view), (PromoAction) this.target, view);
                break;
            case 1:
                WebsitesAdapter.SiteHolder.onSiteClick((WebsitesAdapter.SiteHolder) this.target, view);
                break;
            // Any kind other than 0 or 1 ends up here, so the target must then be a
            // WelcomeFragment or the cast fails.
            default:
                WelcomeFragment.onWelcomeClick((WelcomeFragment) this.target, view);
        }
    }
}
