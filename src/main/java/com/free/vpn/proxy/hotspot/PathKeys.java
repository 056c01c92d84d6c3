package com.free.vpn.proxy.hotspot;

/**
 * Static constants, so every caller shares the same key sets.
 */
public abstract class PathKeys {

    public static final ConfigHolder ALIAS_KEY = ConfigHolder.of("a");
    public static final ConfigHolder COMMON_KEYS = ConfigHolder.of("fc", "sc", "sw", "t");
}
