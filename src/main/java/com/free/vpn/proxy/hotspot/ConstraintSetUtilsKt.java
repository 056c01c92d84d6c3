/*
 * Static ConstraintSet helpers in which the three base methods leave their input as it is, and the
 * three other methods forward to them unchanged.
 */
package com.free.vpn.proxy.hotspot;

import androidx.constraintlayout.compose.ConstraintSet;
import androidx.constraintlayout.core.state.Transition;

import java.util.List;

public abstract class ConstraintSetUtilsKt {
    /**
     * The body is empty, so the transition and the index are ignored.
     */
    public static void applyTransition(ConstraintSet constraintSet, Transition transition, int i) {
    }

    public static boolean validateSet(ConstraintSet constraintSet, List list) {
        // Every set and list passes, including an empty or null list.
        return true;
    }

    public static ConstraintSet setDimension(ConstraintSet constraintSet, String str, float f) {
        return constraintSet;
    }

    public static void applyTransitionWithDefaults(ConstraintSet constraintSet, Transition transition, int i) {
        applyTransition(constraintSet, transition, i);
    }

    public static boolean checkSet(ConstraintSet constraintSet, List list) {
        return validateSet(constraintSet, list);
    }

    public static ConstraintSet setDimensionWithDefaults(ConstraintSet constraintSet, String str, float f) {
        return setDimension(constraintSet, str, f);
    }
}
