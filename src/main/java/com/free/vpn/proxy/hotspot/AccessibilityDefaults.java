/*
 * Fills in default arguments for calculateRecommendedTimeoutMillis in the Kotlin default-argument
 * style. Each set bit in the mask resets one boolean to false, and the call then goes on to the
 * accessibility manager.
 */
package com.free.vpn.proxy.hotspot;

import androidx.compose.ui.platform.AccessibilityManager;

public abstract class AccessibilityDefaults {
    public static long recommendedTimeoutMillis(AccessibilityManager accessibilityManager, long j, boolean z, boolean z2, boolean z3, int i, Object obj) {
        if (obj == null) {
            // Bit 2 covers the first boolean, bit 4 the second and bit 8 the third. The timeout is
            // never replaced.
            if ((i & 2) != 0) {
                z = false;
            }
            boolean z4 = z;
            if ((i & 4) != 0) {
                z2 = false;
            }
            boolean z5 = z2;
            if ((i & 8) != 0) {
                z3 = false;
            }
            return accessibilityManager.calculateRecommendedTimeoutMillis(j, z4, z5, z3);
        }
        // A non-null trailing object is rejected here instead of being forwarded.
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: calculateRecommendedTimeoutMillis");
    }
}
