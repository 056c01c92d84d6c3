/*
 * Interface for types that expose an integer number through getNumber.
 */
package com.free.vpn.proxy.hotspot;

public interface NumberedEnum {
  int getNumber();
}
