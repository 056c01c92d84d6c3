/*
 * Abstract class with no members; it exists only as a type.
 */
package com.free.vpn.proxy.hotspot;

public abstract class BaseMarker {
}
