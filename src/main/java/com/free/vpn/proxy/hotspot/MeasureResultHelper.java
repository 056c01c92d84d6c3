/*
 * Returns null for every measure result, so callers never receive a placement callback.
 */
package com.free.vpn.proxy.hotspot;

import androidx.compose.ui.layout.MeasureResult;

import kotlin.jvm.functions.Function1;

public abstract class MeasureResultHelper {
    public static Function1 getPlacementCallback(MeasureResult result) {
        return null;
    }
}
