/*
 * Supplier-style interface returning an untyped object.
 */
package com.free.vpn.proxy.hotspot;

public interface Provider5 {

  Object get();

}
