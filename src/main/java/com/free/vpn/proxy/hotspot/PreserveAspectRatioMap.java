/*
 * Lookup table from the ten SVG preserveAspectRatio alignment keywords to the AndroidSVG Alignment
 * constants. It is filled once when the class initializes.
 */
package com.free.vpn.proxy.hotspot;

import com.caverock.androidsvg.PreserveAspectRatio;

import java.util.HashMap;

public abstract class PreserveAspectRatioMap {
  /**
   * Raw HashMap with room for ten entries. Because HashMap rounds the capacity up to 16, with a
   * resize threshold of 12, all ten puts fit without rehashing.
   */
  public static final HashMap preserveAspectRatioValues = new HashMap(10);
  static {
    preserveAspectRatioValues.put("none", PreserveAspectRatio.Alignment.none);
    preserveAspectRatioValues.put("xMinYMin", PreserveAspectRatio.Alignment.xMinYMin);
    preserveAspectRatioValues.put("xMidYMin", PreserveAspectRatio.Alignment.xMidYMin);
    preserveAspectRatioValues.put("xMaxYMin", PreserveAspectRatio.Alignment.xMaxYMin);
    preserveAspectRatioValues.put("xMinYMid", PreserveAspectRatio.Alignment.xMinYMid);
    preserveAspectRatioValues.put("xMidYMid", PreserveAspectRatio.Alignment.xMidYMid);
    preserveAspectRatioValues.put("xMaxYMid", PreserveAspectRatio.Alignment.xMaxYMid);
    preserveAspectRatioValues.put("xMinYMax", PreserveAspectRatio.Alignment.xMinYMax);
    preserveAspectRatioValues.put("xMidYMax", PreserveAspectRatio.Alignment.xMidYMax);
    preserveAspectRatioValues.put("xMaxYMax", PreserveAspectRatio.Alignment.xMaxYMax);
  }
}
