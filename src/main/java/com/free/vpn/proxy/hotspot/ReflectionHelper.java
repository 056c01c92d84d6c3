package com.free.vpn.proxy.hotspot;

/**
 * Enum values coded as ints 1..n (JsonReader's tokens, the text justifications): the ordinal of a
 * code and the codes of an n-entry enum in order.
 */
public final class ReflectionHelper {
    private ReflectionHelper() {
    }

    public static int ordinal(int code) {
        return code - 1;
    }

    public static int[] enumValues(int count) {
        int[] codes = new int[count];
        for (int i = 0; i < count; i++) {
            codes[i] = i + 1;
        }
        return codes;
    }
}
