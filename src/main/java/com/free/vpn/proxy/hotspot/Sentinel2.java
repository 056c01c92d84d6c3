/*
 * Three distinct instances of a class with no state of its own. They differ only by identity.
 */
package com.free.vpn.proxy.hotspot;

public final class Sentinel2 extends NavigationUtils {
    public static final Sentinel2 primary = new Sentinel2();
    public static final Sentinel2 secondary = new Sentinel2();
    public static final Sentinel2 tertiary = new Sentinel2();
}
