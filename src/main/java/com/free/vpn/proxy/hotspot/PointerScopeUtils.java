/*
 * Static helpers over a Compose AwaitPointerEventScope. Most pass the scope as first argument to a
 * DensityDefaults or FontScalingDefaults method and return its result unchanged. The await helpers
 * form two parallel forwarding chains, awaitBlockForward to awaitBlock to invokeInScope and the
 * same with Alt, which end by invoking the given block with the scope and continuation.
 * awaitPointerEventDefault fills in the pass when the caller's mask says it was left out.
 */
package com.free.vpn.proxy.hotspot;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.geometry.SizeKt;
import androidx.compose.ui.input.pointer.AwaitPointerEventScope;
import androidx.compose.ui.input.pointer.PointerEventPass;
import androidx.compose.ui.unit.DpRect;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public abstract class PointerScopeUtils {

    /**
     * Returns the block's result unchanged; for a suspending block this can be
     * COROUTINE_SUSPENDED, which callers must pass on rather than treat as a value.
     */
    public static Object invokeInScope(AwaitPointerEventScope awaitPointerEventScope, long j, Function2 function2, Continuation continuation) {
        return function2.invoke(awaitPointerEventScope, continuation);
    }

    public static Object invokeInScopeAlt(AwaitPointerEventScope awaitPointerEventScope, long j, Function2 function2, Continuation continuation) {
        return function2.invoke(awaitPointerEventScope, continuation);
    }

    /**
     * Gives the same packed Size as zeroSize, width and height 0; the scope is not read.
     */
    public static long getZeroSize(AwaitPointerEventScope awaitPointerEventScope) {
        return zeroSize(awaitPointerEventScope);
    }

    /**
     * The scope serves as the Density; this pattern holds for every converter below, with
     * toDpFromPx and toSizeFromDp going to FontScalingDefaults and the rest to DensityDefaults.
     */
    public static int roundToIntPx(AwaitPointerEventScope awaitPointerEventScope, long j) {
        return DensityDefaults.roundToIntPx(awaitPointerEventScope, j);
    }

    public static int roundFloatToIntPx(AwaitPointerEventScope awaitPointerEventScope, float f) {
        return DensityDefaults.roundFloatToIntPx(awaitPointerEventScope, f);
    }

    public static float toDpFromPx(AwaitPointerEventScope awaitPointerEventScope, long j) {
        return FontScalingDefaults.toDpFromPx(awaitPointerEventScope, j);
    }

    public static float toDpFloat(AwaitPointerEventScope awaitPointerEventScope, float f) {
        return DensityDefaults.toDpFloat(awaitPointerEventScope, f);
    }

    public static float toPxFromInt(AwaitPointerEventScope awaitPointerEventScope, int i) {
        return DensityDefaults.toPxFromInt(awaitPointerEventScope, i);
    }

    public static long toPxSize(AwaitPointerEventScope awaitPointerEventScope, long j) {
        return DensityDefaults.toPxSize(awaitPointerEventScope, j);
    }

    public static float toSpFromPx(AwaitPointerEventScope awaitPointerEventScope, long j) {
        return DensityDefaults.toSpFromPx(awaitPointerEventScope, j);
    }

    public static float toSpFloat(AwaitPointerEventScope awaitPointerEventScope, float f) {
        return DensityDefaults.toSpFloat(awaitPointerEventScope, f);
    }

    public static Rect toRectPx(AwaitPointerEventScope awaitPointerEventScope, DpRect dpRect) {
        return DensityDefaults.toRectPx(awaitPointerEventScope, dpRect);
    }

    public static long toOffsetPx(AwaitPointerEventScope awaitPointerEventScope, long j) {
        return DensityDefaults.toOffsetPx(awaitPointerEventScope, j);
    }

    public static long toSizeFromDp(AwaitPointerEventScope awaitPointerEventScope, float f) {
        return FontScalingDefaults.toSizeFromDp(awaitPointerEventScope, f);
    }

    public static long toPackedDp(AwaitPointerEventScope awaitPointerEventScope, float f) {
        return DensityDefaults.toPackedDp(awaitPointerEventScope, f);
    }

    public static long toPackedPx(AwaitPointerEventScope awaitPointerEventScope, int i) {
        return DensityDefaults.toPackedPx(awaitPointerEventScope, i);
    }

    /**
     * Adds one forwarding step before invokeInScope, and awaitBlockForward adds another, so all
     * three run the same block the same way.
     */
    public static Object awaitBlock(AwaitPointerEventScope awaitPointerEventScope, long j, Function2 function2, Continuation continuation) {
        return invokeInScope(awaitPointerEventScope, j, function2, continuation);
    }

    public static Object awaitBlockAlt(AwaitPointerEventScope awaitPointerEventScope, long j, Function2 function2, Continuation continuation) {
        return invokeInScopeAlt(awaitPointerEventScope, j, function2, continuation);
    }

    /**
     * SizeKt.Size packs both 0f values into one long, the form Compose uses for Size.
     */
    public static long zeroSize(AwaitPointerEventScope awaitPointerEventScope) {
        return SizeKt.Size(0f, 0f);
    }

    public static Object awaitBlockForward(AwaitPointerEventScope awaitPointerEventScope, long j, Function2 function2, Continuation continuation) {
        return awaitBlock(awaitPointerEventScope, j, function2, continuation);
    }

    public static Object awaitBlockForwardAlt(AwaitPointerEventScope awaitPointerEventScope, long j, Function2 function2, Continuation continuation) {
        return awaitBlockAlt(awaitPointerEventScope, j, function2, continuation);
    }

    /**
     * The int is a bit mask of omitted arguments and a non-null last Object marks a super call
     * with defaults, which this form refuses by throwing UnsupportedOperationException.
     */
    public static Object awaitPointerEventDefault(AwaitPointerEventScope awaitPointerEventScope, PointerEventPass pointerEventPass, Continuation continuation, int i, Object obj) {
        if(obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: awaitPointerEvent");
        }
        int useDefaultPass = 0;
        // Bit 0 set means the caller left out the pass, so PointerEventPass.Main replaces whatever
        // was passed. Example: i = 1 with Initial gives Main, and i = 0 with Initial keeps
        // Initial; higher bits are ignored.
        if((i & 1) != 0) {
            useDefaultPass = 1;
        }
        if(useDefaultPass != 0) {
            pointerEventPass = PointerEventPass.Main;
        }
        return awaitPointerEventScope.awaitPointerEvent(pointerEventPass, continuation);
    }
}
