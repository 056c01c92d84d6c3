package com.free.vpn.proxy.hotspot;

import java.util.ArrayList;

/**
 * Non-contiguous int buffer backed by multiple int[] pages of up to 768 elements each.
 */
public final class IntPagedBuffer {

    public ArrayList pages;

    /**
     * Element i lives in page i / 768, slot i % 768. For example, 1000 is page 1, slot 232. A
     * negative index or a missing page throws.
     */
    public final int getAt(int index) {
        int[] array = (int[]) pages.get(index / 768);
        return array[index % 768];
    }

    public final void setAt(int index, int value) {
        int[] array = (int[]) pages.get(index / 768);
        array[index % 768] = value;
    }
}
