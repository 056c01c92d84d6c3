/*
 * Declares a marker interface with no methods.
 */
package com.free.vpn.proxy.hotspot;

public interface EmptyMarker {
}
