/*
 * Wraps a ByteString as an Iterator of boxed Byte values; size is read once at construction, and
 * position advances by one on each successful next().
 */
package com.free.vpn.proxy.hotspot;

import com.google.crypto.tink.shaded.protobuf.ByteString;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * A read-only iterator that visits byteAt(0) through byteAt(size - 1).
 */
public final class IndexedIterator implements Iterator {
    public final ByteString source;
    public final int size;
    public int position;

    public IndexedIterator(final ByteString source) {
        this.source = source;
        this.position = 0;
        this.size = source.size();
    }

    @Override
    public final boolean hasNext() {
        return this.position < this.size;
    }

    @Override
    public final Object next() {
        final int position = this.position;
        // Past the end, next() throws NoSuchElementException and position stays unchanged.
        if (position >= this.size) {
            throw new NoSuchElementException();
        }
        this.position = position + 1;
        return this.source.byteAt(position);
    }

    @Override
    public final void remove() {
        // Removal always throws, and the source is never modified.
        throw new UnsupportedOperationException();
    }
}
