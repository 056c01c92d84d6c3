/*
 * Drives a keyframed value from a progress number. setProgress clamps the new progress to the
 * range's min and max, stores it, and notifies listeners when the range's isBeyondLimit accepts
 * it. getValue turns the current progress into a value. getLinearProgress maps the progress into
 * the current keyframe's own span, and getInterpolatedProgress runs that through the keyframe's
 * interpolator. Subclasses supply computeValue, and getSplitDimensionValue for keyframes that have
 * both x and y interpolators. The last value is kept in cachedValue and returned again while no
 * value callback is set and the range's containsValue accepts the linear progress.
 */
package com.free.vpn.proxy.hotspot;

import android.animation.TimeInterpolator;

import java.util.ArrayList;
import java.util.List;

public abstract class KeyframeAnimation {

    public StyleEvaluator valueCallback;

    /**
     * notifyListeners calls the listeners in the order they were added. Duplicates are not
     * filtered, so a listener added twice is called twice.
     */
    public final ArrayList listeners;

    public final BoundedRange keyframes;

    public boolean discrete;

    public float progress;

    public Object cachedValue;

    public float cachedStartProgress;

    public float cachedEndProgress;

    public final void addUpdateListener(AnimationListener listener) {
        listeners.add(listener);
    }

    /**
     * -1 marks the end bound as not read yet, so the range's max is fetched once and then reused.
     */
    public float getEndProgress() {
        if (cachedEndProgress == -1.0F) {
            cachedEndProgress = keyframes.getMax();
        }
        return cachedEndProgress;
    }


    /**
     * Returns 0 when there is no current keyframe or the keyframe is static. Otherwise the linear
     * progress is passed through the keyframe's interpolator.
     */
    public final float getInterpolatedProgress() {
        Keyframe keyframe = keyframes.getBounds();
        return (keyframe != null && !keyframe.isStatic()) ? keyframe.interpolator.getInterpolation(getLinearProgress()) : 0.0F;
    }


    /**
     * Example: for a keyframe spanning 0.2 to 0.6, a progress of 0.5 gives (0.5 - 0.2) / (0.6 -
     * 0.2) = 0.75. Discrete animations and static keyframes always give 0.
     */
    public final float getLinearProgress() {
        if (discrete) {
            return 0.0F;
        } else {
            Keyframe keyframe = keyframes.getBounds();
            return keyframe.isStatic() ? 0.0F : (progress - keyframe.getStartProgress()) / (keyframe.getEndProgress() - keyframe.getStartProgress());
        }
    }

    public Object getValue() {
        float linearProgress = getLinearProgress();
        StyleEvaluator valueCallback = this.valueCallback;
        BoundedRange keyframes = this.keyframes;
        if (valueCallback == null && keyframes.containsValue(linearProgress))
            return this.cachedValue;
        Keyframe keyframe = keyframes.getBounds();
        TimeInterpolator xInterpolator = keyframe.xInterpolator;
        Object value;
        // This path is taken only when the keyframe has both an x and a y interpolator. The base
        // getSplitDimensionValue throws, so a subclass whose keyframes carry both must override
        // it.
        if (xInterpolator != null) {
            TimeInterpolator yInterpolator = keyframe.yInterpolator;
            if (yInterpolator != null) {
                float interpolation1 = xInterpolator.getInterpolation(linearProgress);
                float interpolation2 = yInterpolator.getInterpolation(linearProgress);
                value = getSplitDimensionValue(keyframe, linearProgress, interpolation1, interpolation2);
                this.cachedValue = value;
                return value;
            }
        }
        // Otherwise a single interpolated progress drives computeValue. On either path the result
        // replaces cachedValue.
        float interpolatedProgress = getInterpolatedProgress();
        value = computeValue(keyframe, interpolatedProgress);
        this.cachedValue = value;
        return value;
    }

    public Object getSplitDimensionValue(Keyframe keyframe, float progress, float xLinearProgress, float yLinearProgress) {
        throw new UnsupportedOperationException("This animation does not support split dimensions!");
    }

    public void notifyListeners() {
        for(int i = 0; i < listeners.size(); i++) {
            ((AnimationListener)listeners.get(i)).onValueChanged();
        }

    }

    /**
     * Does nothing when the range is empty. Example: with min 0.1 and max 0.9, setProgress(0.05)
     * stores 0.1 and setProgress(1.2) stores 0.9. If the clamped value equals the current
     * progress, nothing is stored and no one is notified.
     */
    public void setProgress(float newProgress) {
        if (!this.keyframes.isEmpty()) {
            if (this.cachedStartProgress == -1.0F) {
                this.cachedStartProgress = this.keyframes.getMin();
            }

            float clamped;
            if (newProgress < this.cachedStartProgress) {
                if (this.cachedStartProgress == -1.0F) {
                    this.cachedStartProgress = this.keyframes.getMin();
                }

                clamped = this.cachedStartProgress;
            } else {
                clamped = newProgress;
                if (newProgress > this.getEndProgress()) {
                    clamped = this.getEndProgress();
                }
            }

            if (clamped != this.progress) {
                this.progress = clamped;
                if (this.keyframes.isBeyondLimit(clamped)) {
                    this.notifyListeners();
                }

            }
        }
    }

    /**
     * A non-null callback turns off the cached-value shortcut in getValue.
     */
    public final void setValueCallback(StyleEvaluator valueCallback) {
        StyleEvaluator previous = this.valueCallback;
        if (previous != null) {
            previous.getClass();
        }

        this.valueCallback = valueCallback;
    }

    public abstract Object computeValue(Keyframe keyframe, float progress);

    /**
     * The range type is chosen by list size: an empty list gives EmptyKeyframeRange, one keyframe
     * gives KeyframeProgress, and two or more give KeyframeRange. Both cached bounds start at the
     * -1 not-read marker.
     */
    public KeyframeAnimation(List keyframes) {
        this.listeners = new ArrayList(1);
        this.discrete = false;
        this.progress = 0.0F;
        this.cachedValue = null;
        this.cachedStartProgress = -1.0F;
        this.cachedEndProgress = -1.0F;
        if (keyframes.isEmpty()) {
            this.keyframes = new EmptyKeyframeRange();
        } else if (keyframes.size() == 1) {
            this.keyframes = new KeyframeProgress(keyframes);
        } else {
            this.keyframes = new KeyframeRange(keyframes);
        }

    }
}
