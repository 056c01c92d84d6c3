/*
 * Marker interface with no members; implementing it adds no behaviour.
 */
package com.free.vpn.proxy.hotspot;

public interface Marker3 {

}
