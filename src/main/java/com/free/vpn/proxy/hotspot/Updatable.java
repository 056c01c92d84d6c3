/*
 * Receives a NamedItem through a single update callback.
 */
package com.free.vpn.proxy.hotspot;

public interface Updatable {
   void update(NamedItem newList);
}
