/*
 * Empty interface with no members, usable only as a type marker.
 */
package com.free.vpn.proxy.hotspot;

public interface MarkerInterface3 {}
