package com.lanvenor.vpn.oxy.dot.hot;

/** The build's constants, in the form the Android build generates them (no such step runs here). */
public final class BuildConfig {
    /** This build offers the VIP servers tab. */
    public static final boolean VIP_ENABLED = true;

    /** The app's version code; no build file gives one, so the first version, 1. */
    public static final int VERSION_CODE = 1;

    private BuildConfig() {
    }
}
