/*
 * Static comparison of two Comparables that tolerates nulls.
 */
package com.free.vpn.proxy.hotspot;

public class NullSafeComparator {
    public NullSafeComparator() {
    }

    public static int compareNullable(
            Comparable a, Comparable b) {
        // The same reference, including two nulls, gives 0; otherwise null sorts first, e.g.
        // (null, "a") gives -1.
        if (a == b) {
            return 0;
        }
        if (a == null) {
            return -1;
        }
        if (b == null) {
            return 1;
        }
        return a.compareTo(b);
    }

    public NullSafeComparator(int i) {
    }
}
