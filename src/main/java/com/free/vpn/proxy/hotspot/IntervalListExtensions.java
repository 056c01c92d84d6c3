/*
 * Applies Kotlin-style default arguments to IntervalList.forEach. Mask bits choose which index
 * arguments are replaced before the call, and a non-null marker is rejected.
 */
package com.free.vpn.proxy.hotspot;

import androidx.compose.foundation.lazy.layout.IntervalList;

import kotlin.jvm.functions.Function1;

public abstract class IntervalListExtensions {
    public static void forEach$default(IntervalList intervalList, int fromIndex, int toIndex, Function1 block, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: forEach");
        }
        // Bit 1 resets fromIndex to 0 and bit 2 sets toIndex to the last index; mask 3 on a
        // five-item list calls forEach(0, 4).
        if ((mask & 1) != 0) {
            fromIndex = 0;
        }
        if ((mask & 2) != 0) {
            toIndex = intervalList.getSize() - 1;
        }
        intervalList.forEach(fromIndex, toIndex, block);
    }
}
