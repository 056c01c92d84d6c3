/*
 * Static accessors for a lazy list's layout info. Each public getter delegates to a second helper,
 * and those helpers return fixed values whatever info is passed: first visible index 0, scroll
 * offset 0, item count 0, vertical orientation, not reversed, and a 0 by 0 viewport. Callers
 * therefore see the same result for any list.
 */
package com.free.vpn.proxy.hotspot;

import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.foundation.lazy.LazyListLayoutInfo;
import androidx.compose.ui.unit.IntSize;
import androidx.compose.ui.unit.IntSizeKt;

public abstract class LazyListInfos {
    public static int getFirstVisibleIndex(LazyListLayoutInfo info) {
        int totalItemCount = LazyListInfos.getFirstVisibleItemIndex(info);
        return totalItemCount;
    }

    public static int getFirstScrollOffset(LazyListLayoutInfo info) {
        int totalItemCount = LazyListInfos.getFirstVisibleItemScrollOffset(info);
        return totalItemCount;
    }

    public static int getItemCount(LazyListLayoutInfo info) {
        int totalItemCount = LazyListInfos.getTotalItemCount(info);
        return totalItemCount;
    }

    public static Orientation getLayoutOrientation(LazyListLayoutInfo info) {
        return LazyListInfos.getOrientation(info);
    }

    public static boolean isLayoutReversed(LazyListLayoutInfo info) {
        return LazyListInfos.isReverseLayout(info);
    }

    public static long getLayoutViewportSize(LazyListLayoutInfo info) {
        long viewportSize = LazyListInfos.getViewportSize(info);
        return viewportSize;
    }

    public static int getFirstVisibleItemIndex(LazyListLayoutInfo info) {
        return 0;
    }

    public static int getFirstVisibleItemScrollOffset(LazyListLayoutInfo info) {
        return 0;
    }

    public static int getTotalItemCount(LazyListLayoutInfo info) {
        return 0;
    }

    public static Orientation getOrientation(LazyListLayoutInfo info) {
        return Orientation.Vertical;
    }

    public static boolean isReverseLayout(LazyListLayoutInfo info) {
        return false;
    }

    /**
     * The width and height are packed into a single long through IntSize, so the result is the
     * packed form of 0 by 0, not a pair.
     */
    public static long getViewportSize(LazyListLayoutInfo info) {
        IntSize.Companion companion = IntSize.Companion;
        return IntSizeKt.IntSize(0, 0);
    }
}
