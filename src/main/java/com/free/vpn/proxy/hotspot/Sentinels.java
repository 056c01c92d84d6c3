/*
 * Two distinct shared instances, PRIMARY and SECONDARY, each created once when the class loads.
 */
package com.free.vpn.proxy.hotspot;

public final class Sentinels extends SentinelBase {
    public static final Sentinels PRIMARY = new Sentinels();

    public static final Sentinels SECONDARY = new Sentinels();
}
