package com.free.vpn.proxy.hotspot;

public abstract class FillJsonKeys {

  /**
   * Six key names passed to ConfigHolder.of in exactly this order.
   */
  public static final ConfigHolder KEYS = ConfigHolder.of(
      "nm", "c", "o", "fillEnabled", "r", "hd");
}
