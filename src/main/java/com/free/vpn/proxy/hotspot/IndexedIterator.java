package com.free.vpn.proxy.hotspot;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * A read-only iterator that visits elementAt(0) through elementAt(size - 1).
 */
public final class IndexedIterator implements Iterator {
    public final IndexedCollection source;
    public final int size;
    public int position;

    public IndexedIterator(final IndexedCollection source) {
        this.source = source;
        this.position = 0;
        // size is fixed here, so later changes to the collection do not change how many elements
        // are visited.
        this.size = source.size();
    }

    @Override
    public final boolean hasNext() {
        return this.position < this.size;
    }

    @Override
    public final Object next() {
        final int position = this.position;
        if (position >= this.size) {
            throw new NoSuchElementException();
        }
        this.position = position + 1;
        return this.source.elementAt(position);
    }

    @Override
    public final void remove() {
        // Removal is not supported.
        throw new UnsupportedOperationException();
    }
}
