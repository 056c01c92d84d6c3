/*
 * Three static composition locals, each with a default taken from its own ActionCallback instance.
 * Because they are static, a change to a provided value recomposes all of its content.
 */
package com.free.vpn.proxy.hotspot;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public abstract class CompositionLocals {

    public static final ProvidableCompositionLocal LocalPrimary = CompositionLocalKt.staticCompositionLocalOf(new ActionCallback(11));
    public static final ProvidableCompositionLocal LocalSecondary = CompositionLocalKt.staticCompositionLocalOf(new ActionCallback(11));
    public static final ProvidableCompositionLocal LocalTertiary = CompositionLocalKt.staticCompositionLocalOf(new ActionCallback(11));
}
