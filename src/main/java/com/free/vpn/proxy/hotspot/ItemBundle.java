/*
 * Groups an item list with its ConfigHolder and LayoutVisibility settings in final fields; the
 * list is stored by reference, not copied.
 */
package com.free.vpn.proxy.hotspot;

import java.util.ArrayList;

public final class ItemBundle {

    public final ArrayList items;

    public final ConfigHolder configHolder;

    public final LayoutVisibility settings;

    public ItemBundle(ArrayList arrayList, ConfigHolder configHolder, LayoutVisibility layoutVisibility) {
        this.items = arrayList;
        this.configHolder = configHolder;
        this.settings = layoutVisibility;
    }
}
