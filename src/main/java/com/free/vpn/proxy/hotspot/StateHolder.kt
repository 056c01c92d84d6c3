package com.free.vpn.proxy.hotspot

/**
 * Creating a holder also runs StateCallback with kind 2 on it.
 */
class StateHolder(val state: ThreadPolicy) : StateContainer {
	init {
		// The created callback is not kept.
		StateCallback(this, 2)
	}
}
