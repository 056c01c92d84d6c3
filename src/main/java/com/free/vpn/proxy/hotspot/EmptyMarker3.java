/*
 * Interface with no members; implementing it only adds this type to a class.
 */
package com.free.vpn.proxy.hotspot;

public interface EmptyMarker3 {
}
