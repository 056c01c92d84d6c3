/*
 * Builds, once, an int table indexed by VpnErrorType ordinal that gives the case number a switch
 * over that enum uses.
 */
package com.free.vpn.proxy.hotspot;

import com.free.vpn.proxy.hotspot.data.model.vpn.VpnErrorType;

// Maps VpnErrorType ordinals to switch case numbers.
public abstract class VpnErrorTypeSwitchMap {
  public static final int[] $SwitchMap$com$free$vpn$proxy$hotspot$data$model$vpn$VpnErrorType;

  static {
    // Sized to the enum, so an unlisted constant maps to 0, which matches no case.
    int[] map = new int[VpnErrorType.values().length];
    try {
      // NoSuchFieldError is ignored so that a constant missing from the runtime enum leaves the
      // table usable.
      map[VpnErrorType.NetworkUnavailable.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      map[VpnErrorType.VpnPermissionDenied.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      map[VpnErrorType.CascadeConnectionTimeout.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      map[VpnErrorType.CascadeServersLimitReached.ordinal()] = 4;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$com$free$vpn$proxy$hotspot$data$model$vpn$VpnErrorType = map;
  }
}
