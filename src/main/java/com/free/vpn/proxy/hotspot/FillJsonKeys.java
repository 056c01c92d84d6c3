package com.free.vpn.proxy.hotspot;

public abstract class FillJsonKeys {

  /**
   * Six key names passed to JsonReaderOptions.of in exactly this order.
   */
  public static final JsonReaderOptions KEYS = JsonReaderOptions.of(
      "nm", "c", "o", "fillEnabled", "r", "hd");
}
