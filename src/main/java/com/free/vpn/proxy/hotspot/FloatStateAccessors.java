/*
 * Static helpers that read and write a Compose MutableFloatState either as a primitive float or as
 * a boxed value.
 */
package com.free.vpn.proxy.hotspot;

import androidx.compose.runtime.MutableFloatState;

public abstract class FloatStateAccessors {
    public static float getFloat(MutableFloatState mutableFloatState) {
        // Reads through getBoxedFloat, so the value is boxed to a Float and then unboxed again on
        // return.
        return getBoxedFloat(mutableFloatState);
    }

    public static void setFloat(MutableFloatState mutableFloatState, float f) {
        mutableFloatState.setFloatValue(f);
    }

    public static void assignFloat(MutableFloatState mutableFloatState, float f) {
        setFloat(mutableFloatState, f);
    }

    public static Float getBoxedFloat(MutableFloatState mutableFloatState) {
        return mutableFloatState.getFloatValue();
    }

    public static Object getBoxedValue(MutableFloatState mutableFloatState) {
        return mutableFloatState.getValue();
    }

    public static void setBoxedValue(MutableFloatState mutableFloatState, Object obj) {
        // Any Number is accepted and narrowed with floatValue, so an Integer 3 stores 3.0f; a
        // value that is not a Number throws ClassCastException.
        mutableFloatState.setValue(((Number) obj).floatValue());
    }
}
