/*
 * Value type wrapping a copy of a list together with an int flags value; equality, hashing and
 * toString depend only on the list.
 */
package com.free.vpn.proxy.hotspot;

import java.util.ArrayList;

public final class ItemList2
{
    public final ArrayList items;

    public final int flags;

    public ItemList2(ArrayList items, int flags) {
        // Because the list is copied, later changes to the caller's list leave this object and its
        // hash unchanged.
        this.items = new ArrayList(items);
        this.flags = flags;
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof ItemList2)) { return false; }
        ItemList2 some = (ItemList2) o;
        if (!items.equals(some.items)) { return false; }
        return true;
    }

    @Override
    public final int hashCode() {
        return items.hashCode() ^ Boolean.FALSE.hashCode();
    }

    @Override
    public final String toString() {
        return "{ " + items + " }";
    }
}
