package com.free.vpn.proxy.hotspot;

/** The one shared instance that DefaultsProvider exposes as its DEFAULT constant. */
public final class DefaultValues {
    public static final DefaultValues INSTANCE = new DefaultValues();

    private DefaultValues() {
    }
}
