/*
 * Fixed Compose view-configuration values that ignore the ViewConfiguration passed in. The
 * Default-prefixed methods delegate to the plain getters, so both return the same constants.
 */
package com.free.vpn.proxy.hotspot;

import androidx.compose.ui.platform.ViewConfiguration;
import androidx.compose.ui.unit.DpKt;
import androidx.compose.ui.util.InlineClassHelperKt;

public abstract class ViewConfigurationDefaults {

  public static float getMinTouchTargetPadding(ViewConfiguration config) {
    return 16;
  }

  public static float getScrollFriction(ViewConfiguration config) {
    return 2.0f;
  }

  public static float getMaxScrollDistance(ViewConfiguration config) {
    return Float.MAX_VALUE;
  }

  public static long getMinTouchTargetSize(ViewConfiguration config) {
    // Packs the width and height, each 48 dp, into one long, as Compose does for a DpSize.
    return InlineClassHelperKt.packFloats(DpKt.getDp(48), DpKt.getDp(48));
  }

  public static float getDefaultMinTouchTargetPadding(ViewConfiguration config) {
    return getMinTouchTargetPadding(config);
  }

  public static float getDefaultScrollFriction(ViewConfiguration config) {
    return getScrollFriction(config);
  }

  public static float getDefaultMaxScrollDistance(ViewConfiguration config) {
    return getMaxScrollDistance(config);
  }

  public static long getDefaultMinTouchTargetSize(ViewConfiguration config) {
    return getMinTouchTargetSize(config);
  }

}
