/*
 * Declares no members, so any class can implement it as a pure marker type.
 */
package com.free.vpn.proxy.hotspot;

public interface Marker5 {
}
