/*
 * Immutable dimension given as a relative float, with value equality and a Relative(value=…) text
 * form.
 */
package com.free.vpn.proxy.hotspot;

public final class RelativeDimension implements Dimension {
    public final float value;

    public RelativeDimension(float value) {
        this.value = value;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RelativeDimension)) {
            return false;
        }
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0. This matches
        // the bit-based hash below.
        return Float.compare(this.value, ((RelativeDimension) obj).value) == 0;
    }

    public final int hashCode() {
        return Float.floatToIntBits(this.value);
    }

    public final String toString() {
        return TextFormat.wrap("Relative(value=", ")", this.value);
    }
}
