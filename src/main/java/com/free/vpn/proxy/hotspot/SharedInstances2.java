/*
 * Holds a single SharedRegistry instance, created when the class loads.
 */
package com.free.vpn.proxy.hotspot;

public abstract class SharedInstances2 {

	public static final SharedRegistry sharedInstance = new SharedRegistry();
}
