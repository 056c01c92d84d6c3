/*
 * Extends the platform Scroller and keeps the caller's interpolator, changing only the duration
 * that the five-argument startScroll passes on.
 */
package com.free.vpn.proxy.hotspot;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public final class SlowScroller
extends Scroller {
    // Ignores the requested duration and always scrolls over 350 ms.
    @Override
    public final void startScroll(int startX, int startY, int dx, int dy, int duration) {
        super.startScroll(startX, startY, dx, dy, 350);
    }

    public SlowScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }
}
