/*
 * Declares no methods, so implementing it adds only the type tag.
 */
package com.free.vpn.proxy.hotspot;

public interface ImmutableMarker {
}
