package com.free.vpn.proxy.hotspot;

import java.util.AbstractCollection;

/**
 * Base of the read-only collections: a collection backed by a window of an array tells it through
 * internalArray, internalArrayStart and internalArrayEnd.
 */
public abstract class ImmutableCollection extends AbstractCollection {

    /** Copies the elements into target from index 0 and returns how many were copied. */
    public int copyIntoArray(Object[] target) {
        int i = 0;
        for (Object element : this) {
            target[i++] = element;
        }
        return i;
    }

    /** The backing array, or null when there is none. */
    public Object[] internalArray() {
        return null;
    }

    public int internalArrayStart() {
        throw new UnsupportedOperationException();
    }

    public int internalArrayEnd() {
        throw new UnsupportedOperationException();
    }
}
