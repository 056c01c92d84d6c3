/*
 * Builds a lookup array indexed by EntryType ordinal for switch statements; any entry not set
 * stays 0.
 */
package com.free.vpn.proxy.hotspot;

public abstract class EntryTypeSwitchMap {
    public static final int[] $SwitchMap$com$free$vpn$proxy$hotspot$EntryType;

    static {
        int[] map = new int[EntryType.values().length];
        try {
            EntryTypeValue target = EntryType.TARGET;
            map[12] = 1;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$com$free$vpn$proxy$hotspot$EntryType = map;
    }
}
