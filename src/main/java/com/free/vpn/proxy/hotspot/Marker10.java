/*
 * An interface with no members, so implementing it adds only the type.
 */
package com.free.vpn.proxy.hotspot;

public interface Marker10 {
}
