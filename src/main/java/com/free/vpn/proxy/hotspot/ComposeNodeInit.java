/*
 * The static block reads ComposeUiNode.Companion, so calling prepare() forces that initialization.
 */
package com.free.vpn.proxy.hotspot;

import androidx.compose.ui.node.ComposeUiNode;

public abstract class ComposeNodeInit {

	static {
		final ComposeUiNode.Companion c = ComposeUiNode.Companion;
	}

	public static void prepare() {
		// Do nothing
	}
}
