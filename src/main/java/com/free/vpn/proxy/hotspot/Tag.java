package com.free.vpn.proxy.hotspot;

/**
 * Declares no methods, so implementing it only marks a type.
 */
public interface Tag {
}
