/*
 * BoundedRange over one keyframe, the first list element, whose start and end progress give the
 * range's min and max. containsValue reports whether a progress value repeats the previous call.
 */
package com.free.vpn.proxy.hotspot;

import java.util.List;

public final class KeyframeProgress implements BoundedRange {

    public final Keyframe keyframe;
    /**
     * -1 starts the cache, so a first call with any other progress returns false.
     */
    public float progress = -1.0f;

    public KeyframeProgress(List keyframes) {
        // The list must be non-empty, and only its first element is used.
        this.keyframe = (Keyframe) keyframes.get(0);
    }

    @Override
    public final boolean isBeyondLimit(float progress) {
        // The argument is ignored; the result is true whenever the keyframe is not static.
        return !this.keyframe.isStatic();
    }

    @Override
    public final boolean isEmpty() {
        return false;
    }

    @Override
    public final boolean containsValue(float progress) {
        // Calling twice with 0.5 gives false, then true; any new value is stored and returns
        // false.
        if (this.progress == progress) {
            return true;
        }
        this.progress = progress;
        return false;
    }

    @Override
    public final Keyframe getBounds() {
        return this.keyframe;
    }

    @Override
    public final float getMin() {
        return this.keyframe.getStartProgress();
    }

    @Override
    public final float getMax() {
        return this.keyframe.getEndProgress();
    }
}
