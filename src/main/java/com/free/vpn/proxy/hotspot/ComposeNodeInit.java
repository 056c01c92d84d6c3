package com.free.vpn.proxy.hotspot;

import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.node.ComposeUiNode$Companion;

public abstract class ComposeNodeInit {

	static {
		final ComposeUiNode$Companion c = ComposeUiNode.Companion_2;
	}

	/**
	 * Empty; calling it loads this class, which runs the static block above.
	 */
	public static void prepare() {
		// Do nothing
	}
}
