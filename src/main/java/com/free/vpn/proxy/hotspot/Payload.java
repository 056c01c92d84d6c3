package com.free.vpn.proxy.hotspot;

/**
 * The value a PayloadHolder carries. It declares no members.
 */
public interface Payload {
}
