/*
 * Holds one list reference, stored exactly as the constructor receives it.
 */
package com.free.vpn.proxy.hotspot;

import java.util.List;

public final class ItemList {
    public final List items;

    public ItemList(List list) {
        this.items = list;
    }
}
