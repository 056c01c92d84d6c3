/*
 * Empty marker interface; implementing it adds no members or behavior.
 */
package com.free.vpn.proxy.hotspot;

public interface Marker4 {}
