/*
 * Declares an empty abstract class, which can only serve as a supertype because it cannot be
 * instantiated.
 */
package com.free.vpn.proxy.hotspot;

public abstract class OpaqueBase {

}
