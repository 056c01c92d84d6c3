/*
 * Counts shared copies with atomic updates. Each isEnabledFlag call consumes one copy and reports
 * whether one was available, while isActiveState only checks for a positive count.
 */
package com.free.vpn.proxy.hotspot;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class CopyCounter extends HotspotUtils {
    public static final AtomicIntegerFieldUpdater copyCountUpdater = AtomicIntegerFieldUpdater.newUpdater(CopyCounter.class, "copyCount");
    private volatile int copyCount;

    @Override
    public final boolean isEnabledFlag() {
        // A plain read of zero skips the atomic decrement entirely.
        if (copyCount == 0) {
            return false;
        }
        int remaining = copyCountUpdater.decrementAndGet(this);
        if (remaining >= 0) {
            return true;
        }
        // Exactly -1 means another call took the last copy first, so the count is restored to
        // zero. Example: two racing calls on 1 give 0 and true, then -1 and false. Lower values
        // throw.
        if (remaining != -1) {
            throw new IllegalStateException(("Shared copies count is negative: " + (remaining + 1)).toString());
        }
        copyCount = 0;
        return false;
    }

    @Override
    public final boolean isActiveState() {
        return copyCount > 0;
    }
}
