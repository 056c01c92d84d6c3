/*
 * Declares no members, so implementing it only marks a type.
 */
package com.free.vpn.proxy.hotspot;

public interface EmptyMarker2 {
}
