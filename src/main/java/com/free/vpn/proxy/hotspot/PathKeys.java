/*
 * Prebuilt key sets for reading JSON objects: one holds a single key and the other holds four.
 */
package com.free.vpn.proxy.hotspot;

public abstract class PathKeys {

    public static final JsonReaderOptions ALIAS_KEY = JsonReaderOptions.of("a");
    public static final JsonReaderOptions COMMON_KEYS = JsonReaderOptions.of("fc", "sc", "sw", "t");
}
