/*
 * Static accessors that read and write a Compose MutableDoubleState as a primitive double or
 * boxed. The plain getter and setter delegate to the boxed getter and the primitive setter.
 */
package com.free.vpn.proxy.hotspot;

import androidx.compose.runtime.MutableDoubleState;

public abstract class DoubleStateAccessors {
    public static Double getDoubleValueBoxed(MutableDoubleState doubleState) {
        return doubleState.getDoubleValue();
    }

    public static Object getValueBoxed(MutableDoubleState doubleState) {
        return doubleState.getValue();
    }

    public static void assignDouble(MutableDoubleState doubleState, double value) {
        doubleState.setDoubleValue(value);
    }

    /**
     * The value must be a Number, otherwise the cast throws ClassCastException.
     */
    public static void assignNumber(MutableDoubleState doubleState, Object value) {
        doubleState.setValue(((Number) value).doubleValue());
    }

    public static double getDouble(MutableDoubleState doubleState) {
        return getDoubleValueBoxed(doubleState);
    }

    public static void setDouble(MutableDoubleState doubleState, double value) {
        assignDouble(doubleState, value);
    }
}
