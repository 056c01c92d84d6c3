/*
 * Initializer whose class loading runs Bootstrap.init once, before its first use.
 */
package com.free.vpn.proxy.hotspot;

public final class StaticInitializer implements Initializer {
	static {
		Bootstrap.init();
	}
}
