/*
 * Maps an integer kind to the array type a pool handles: kind 0 means byte arrays and any other
 * value means int arrays, and each method applies that same test to report an array's length, the
 * bytes per element or a pool label.
 */
package com.free.vpn.proxy.hotspot;

public final class ArrayPoolKind {
    public final int kind;

    public ArrayPoolKind(final int kind) {
        this.kind = kind;
    }

    public final int lengthOf(final Object o) {
        int length = 0;
        switch (kind) {
            default: {
                // The cast throws ClassCastException if o is not an int array, so callers must
                // pass the array type that matches kind.
                length = ((int[])o).length;
                break;
            }
            case 0: {
                length = ((byte[])o).length;
                break;
            }
        }
        return length;
    }

    public final int elementSize() {
        int n = 0;
        switch (kind) {
            default: {
                n = 4;
                break;
            }
            case 0: {
                n = 1;
                break;
            }
        }
        return n;
    }

    public final String poolName() {
        String s = null;
        switch (kind) {
            default: {
                s = "IntegerArrayPool";
                break;
            }
            case 0: {
                s = "ByteArrayPool";
                break;
            }
        }
        return s;
    }
}
