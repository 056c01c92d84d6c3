/*
 * Mutable pair of x and y scale factors, each defaulting to 1.
 */
package com.free.vpn.proxy.hotspot;

public final class ScaleFactor {
    public float scaleX;
    public float scaleY;

    public ScaleFactor() {
        this(1.0f, 1.0f);
    }

    @Override
    public final String toString() {
        // No separator is added, so 1.0 and 2.0 print as 1.02.0.
        return this.scaleX + "" + this.scaleY;
    }

    public ScaleFactor(float scaleX, float scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }
}
