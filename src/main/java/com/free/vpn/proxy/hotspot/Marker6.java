/*
 * Interface with no members; types mark themselves by implementing it.
 */
package com.free.vpn.proxy.hotspot;

public interface Marker6 {}
