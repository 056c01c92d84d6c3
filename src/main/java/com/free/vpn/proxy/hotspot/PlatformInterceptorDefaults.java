/*
 * Identity defaults for the four PlatformResolveInterceptor hooks. Each returns its second
 * argument unchanged and ignores the interceptor argument.
 */
package com.free.vpn.proxy.hotspot;

import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.font.PlatformResolveInterceptor;

public abstract class PlatformInterceptorDefaults {
    public static FontFamily interceptFontFamily(PlatformResolveInterceptor platformResolveInterceptor, FontFamily fontFamily) {
        return fontFamily;
    }

    /**
     * Font style and font synthesis travel as plain ints, since Compose represents them as inline
     * value classes over Int.
     */
    public static int interceptFontStyle(PlatformResolveInterceptor platformResolveInterceptor, int i) {
        return i;
    }

    public static int interceptFontSynthesis(PlatformResolveInterceptor platformResolveInterceptor, int i) {
        return i;
    }

    public static FontWeight interceptFontWeight(PlatformResolveInterceptor platformResolveInterceptor, FontWeight fontWeight) {
        return fontWeight;
    }
}
