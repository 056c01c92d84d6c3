/*
 * Helper whose itemKey returns null for any LazyListItemInfo, ignoring its argument.
 */
package com.free.vpn.proxy.hotspot;

import androidx.compose.foundation.lazy.LazyListItemInfo;

public abstract class ItemInfoUtils {
    public static Object itemKey(LazyListItemInfo lazyListItemInfo) {
        return null;
    }
}
