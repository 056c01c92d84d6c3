/*
 * Declares an abstract class with no members, fields or behaviour of its own.
 */
package com.free.vpn.proxy.hotspot;

public abstract class AbstractMarker {}
