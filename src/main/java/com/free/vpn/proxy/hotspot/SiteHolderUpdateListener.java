/*
 * Animation update callback for a website list item. With kind 0, each frame goes to applyScale.
 * With any other kind, it goes to applyAlpha. This lets one class serve both the scale and the
 * fade animation.
 */
package com.free.vpn.proxy.hotspot;

import android.animation.ValueAnimator;

import com.free.vpn.proxy.hotspot.ui.websites.WebsitesAdapter;

public final class SiteHolderUpdateListener implements ValueAnimator.AnimatorUpdateListener {
	public final int kind;
	public final WebsitesAdapter.SiteHolder holder;

	public SiteHolderUpdateListener(WebsitesAdapter.SiteHolder holder, int kind) {
		this.kind = kind;
		this.holder = holder;
	}

	@Override
	public final void onAnimationUpdate(ValueAnimator animator) {
		switch (this.kind) {
			case 0:
				WebsitesAdapter.SiteHolder.applyScale(this.holder, animator);
				break;
			default:
				WebsitesAdapter.SiteHolder.applyAlpha(this.holder, animator);
		}
	}

}
