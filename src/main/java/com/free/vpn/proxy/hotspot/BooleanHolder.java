/*
 * Mutable holder whose one public boolean field callers read and write directly.
 */
package com.free.vpn.proxy.hotspot;

public final class BooleanHolder {
  public boolean enabled;
}
