/*
 * Click listener for a promo on the VPN screen. It forwards the fragment, the action and the
 * clicked view to onPromoClick for type 0, and to onPromoActionClick for any other type.
 */
package com.free.vpn.proxy.hotspot;

import android.view.View;

import com.free.vpn.proxy.hotspot.data.model.config.PromoAction;
import com.free.vpn.proxy.hotspot.ui.main.vpn.VpnFragment;

public final class PromoClickListener implements View.OnClickListener {

    public final int type;
    public final VpnFragment fragment;
    public final PromoAction action;

    public PromoClickListener(VpnFragment fragment, PromoAction action, int type) {
        this.type = type;
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                VpnFragment.onPromoClick(this.fragment, this.action, view);
                return;
            default:
                VpnFragment.onPromoActionClick(this.fragment, this.action, view);
        }
    }
}
