package com.free.vpn.proxy.hotspot;

/**
 * A spacer whose base value is always 0.
 */
public class DefaultSpacer extends BaseSpacer {

  public DefaultSpacer() {
    super(0);
  }

  // The argument is ignored
  public DefaultSpacer(int value) {
    super(0);
  }

}
