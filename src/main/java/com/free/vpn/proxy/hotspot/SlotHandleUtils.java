/*
 * Static helpers that take a precomposed slot handle from Compose's SubcomposeLayoutState.
 * getSlotIndex returns 0 for every handle, and both setters have empty bodies.
 */
package com.free.vpn.proxy.hotspot;

import androidx.compose.ui.layout.SubcomposeLayoutState;

import kotlin.jvm.functions.Function1;

public abstract class SlotHandleUtils {

    public static int getSlotIndex(SubcomposeLayoutState.PrecomposedSlotHandle other) {
        return 0;
    }

    public static void setSlotConstraints(SubcomposeLayoutState.PrecomposedSlotHandle slotHandle, int slotIndex, long constraints) {
    }

    public static void setSlotContent(SubcomposeLayoutState.PrecomposedSlotHandle slotHandle, Object key, Function1 block) {
    }

}
