package com.free.vpn.proxy.hotspot;

/**
 * Holds a mutable boolean value that can be passed around by reference.
 */
public final class ToggleState {
	/**
	 * Defaults to false. Callers share one instance to see each other's writes.
	 */
	public boolean enabled;
}
