package com.free.vpn.proxy.hotspot;

import java.util.AbstractList;

/**
 * Base of the primitive lists: a list that is modifiable until {@link #makeImmutable()} freezes it.
 */
public abstract class AbstractPrimitiveList extends AbstractList {
    private boolean isMutable = true;

    public boolean isModifiable() {
        return isMutable;
    }

    public final void makeImmutable() {
        isMutable = false;
    }
}
