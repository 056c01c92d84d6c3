/*
 * Static helpers that read timing and velocity from a duration-based Compose animation spec. The
 * vector parameters mirror the spec-style signatures, but only getValueFromSpec passes any on.
 */
package com.free.vpn.proxy.hotspot;

import androidx.compose.animation.core.AnimationVector;
import androidx.compose.animation.core.VectorizedDurationBasedAnimationSpec;

public abstract class AnimationSpecHelper {
    public static long getDurationNanos(VectorizedDurationBasedAnimationSpec spec,
            AnimationVector initialValue, AnimationVector targetValue,
            AnimationVector initialVelocity) {
        // Adds the delay to the duration and converts milliseconds to nanoseconds: 300 ms plus a
        // 50 ms delay gives 350,000,000 ns. All three vectors are ignored.
        return (spec.getDurationMillis() + spec.getDelayMillis())
                * 1000000L;
    }

    public static long getDurationNanosCopy(VectorizedDurationBasedAnimationSpec spec,
            AnimationVector initialVelocity, AnimationVector initialValue,
            AnimationVector targetValue) {
        // The vectors are passed in a shifted order. This has no effect because getDurationNanos
        // ignores them.
        return getDurationNanos(spec, initialVelocity, initialValue, targetValue);
    }

    public static AnimationVector getValueFromSpec(VectorizedDurationBasedAnimationSpec spec,
            AnimationVector env,
            AnimationVector animationVector, AnimationVector animationVector2) {
        // Returns the spec's end velocity for the three vectors, not an animated value.
        return spec.getEndVelocity(env, animationVector, animationVector2);
    }

    public static boolean hasFiniteDuration(VectorizedDurationBasedAnimationSpec spec) {
        return !spec.isInfinite();
    }
}
