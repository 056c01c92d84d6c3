/*
 * Compile-time version string constant; callers inline it, so changing it means recompiling them.
 */
package com.free.vpn.proxy.hotspot;

public final class Version {

    public static final String VERSION = "7.1.1";
}
