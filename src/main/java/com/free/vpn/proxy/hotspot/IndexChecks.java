/*
 * Static bounds check: checkToIndex throws IndexOutOfBoundsException when toIndex is greater than
 * size, and equal values pass.
 */
package com.free.vpn.proxy.hotspot;

public class IndexChecks{
    public IndexChecks() {}

    public static final void checkToIndex(int i, int i2) {
        if (i > i2) {
            throw new IndexOutOfBoundsException("toIndex (" + i + ") is greater than size (" + i2 + ").");
        }
    }

    public IndexChecks(int i) {}
}
