/*
 * Iterator over a long arithmetic progression from first toward last by step, which ends when the
 * current value equals last exactly.
 */
package com.free.vpn.proxy.hotspot;

import java.util.NoSuchElementException;

import kotlin.collections.LongIterator;

public final class LongProgressionIterator extends LongIterator {
    public final long finalElement;
    public boolean hasNext;
    public final long step;
    public long next;

    public LongProgressionIterator(long first, long last, long step) {
        super();
        this.step = step;
        this.finalElement = last;
        // The progression is non-empty when first <= last for a positive step, or when first >=
        // last otherwise; for example (5, 1, 1) is empty.
        boolean z = false;
        if (step > 0) {
            if (first <= last) {
                z = true;
            }
        } else if (first >= last) {
            z = true;
        }
        this.hasNext = z;
        if (!z) {
            // For an empty progression next is set to last, so a nextLong call finds the match
            // with hasNext already false and throws.
            first = last;
        }
        this.next = first;
    }

    @Override
    public final boolean hasNext() {
        return this.hasNext;
    }

    @Override
    public final long nextLong() {
        long value = this.next;
        // last must be first plus a whole number of steps: for (1, 5, 2) the values 1, 3 and 5 are
        // returned, and reaching 5 clears hasNext.
        if (value == this.finalElement) {
            if (this.hasNext) {
                this.hasNext = false;
            } else {
                throw new NoSuchElementException();
            }
        } else {
            this.next += this.step;
        }
        return value;
    }
}
