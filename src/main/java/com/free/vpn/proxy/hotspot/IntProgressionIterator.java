/*
 * Iterates ints from first toward last by step, returning each value once and stopping after it
 * returns last.
 */
package com.free.vpn.proxy.hotspot;

import kotlin.collections.IntIterator;

import java.util.NoSuchElementException;

public final class IntProgressionIterator extends IntIterator {
    public final int end;
    public boolean hasMore;
    public final int step;
    public int next;

    /**
     * last must be reachable from first in whole steps, because nextInt ends only when next equals
     * end exactly; for example, 1, 7 and 3 yield 1, 4, 7. A step of 0 takes the descending check.
     */
    public IntProgressionIterator(int first, int last, int step) {
        super();
        this.step = step;
        this.end = last;
        boolean z = false;
        if (step > 0) {
            if (first <= last) {
                z = true;
            }
        } else if (first >= last) {
            z = true;
        }
        this.hasMore = z;
        // For an empty range, next starts at end with hasMore false, so the first nextInt throws
        // NoSuchElementException.
        this.next = z ? first : last;
    }

    @Override
    public boolean hasNext() {
        return this.hasMore;
    }

    @Override
    public int nextInt() {
        int value = this.next;
        if (value == this.end) {
            if (!this.hasMore) {
                throw new NoSuchElementException();
            }
            this.hasMore = false;
        } else {
            this.next += this.step;
        }
        return value;
    }
}
