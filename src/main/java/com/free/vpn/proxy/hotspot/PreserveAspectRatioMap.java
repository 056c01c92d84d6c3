package com.free.vpn.proxy.hotspot;

import java.util.HashMap;

public abstract class PreserveAspectRatioMap {
  /**
   * Keys are the exact, case-sensitive SVG keywords; looking up any other string returns null.
   */
  public static final HashMap preserveAspectRatioValues = new HashMap(10);
  static {
    preserveAspectRatioValues.put("none", AspectRatioAlign.none);
    preserveAspectRatioValues.put("xMinYMin", AspectRatioAlign.xMinYMin);
    preserveAspectRatioValues.put("xMidYMin", AspectRatioAlign.xMidYMin);
    preserveAspectRatioValues.put("xMaxYMin", AspectRatioAlign.xMaxYMin);
    preserveAspectRatioValues.put("xMinYMid", AspectRatioAlign.xMinYMid);
    preserveAspectRatioValues.put("xMidYMid", AspectRatioAlign.xMidYMid);
    preserveAspectRatioValues.put("xMaxYMid", AspectRatioAlign.xMaxYMid);
    preserveAspectRatioValues.put("xMinYMax", AspectRatioAlign.xMinYMax);
    preserveAspectRatioValues.put("xMidYMax", AspectRatioAlign.xMidYMax);
    preserveAspectRatioValues.put("xMaxYMax", AspectRatioAlign.xMaxYMax);
  }
}
