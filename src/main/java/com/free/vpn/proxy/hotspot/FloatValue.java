/*
 * Carries one float, boxed into a Float, as a BaseValue.
 */
package com.free.vpn.proxy.hotspot;

public final class FloatValue extends BaseValue {
    public final Float value;

    public FloatValue(float value) {
        super();
        this.value = value;
    }
}
