/*
 * A zero-argument callback bound to a VpnFragment. It carries out one of three UI actions picked
 * by kind. Kind 0 navigates to the to_start destination. Kind 1 opens TryDedicatedDialog. Any
 * other kind opens WebsitesDialog. The dialogs are shown on the parent fragment manager, each
 * tagged with its class name.
 */
package com.free.vpn.proxy.hotspot;

import androidx.navigation.ActionOnlyNavDirections;

import com.free.vpn.proxy.hotspot.ui.billing.dialog.TryDedicatedDialog;
import com.free.vpn.proxy.hotspot.ui.main.vpn.VpnFragment;
import com.free.vpn.proxy.hotspot.ui.websites.WebsitesDialog;
import com.lanvenor.vpn.oxy.dot.hot.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FragmentAction implements Function0<Unit> {
	public final int           kind;
	public final VpnFragment fragment;

	public FragmentAction(VpnFragment fragment, int kind) {
		this.kind = kind;
		this.fragment = fragment;
	}

	@Override
	public final Unit invoke() {
		switch (this.kind) {
			case 0:
				final ActionOnlyNavDirections directions = new ActionOnlyNavDirections(R.id.to_start);
				// Navigation uses a destination-only action with no arguments, and the null passes
				// no extra navigation options.
				NavigationUtils.navigate(this.fragment, directions, null);
				return Unit.INSTANCE;
			// The dialog receives a kind-0 action for the same fragment, so running that callback
			// navigates to the start destination.
			case 1:
				(new TryDedicatedDialog(new FragmentAction(this.fragment, 0))).show(this.fragment.getParentFragmentManager(), "TryDedicatedDialog");
				return Unit.INSTANCE;
			default:
				(new WebsitesDialog()).show(this.fragment.getParentFragmentManager(), "WebsitesDialog");
				return Unit.INSTANCE;
		}
	}
}
