/*
 * Abstract class with no members that serves only as a type to extend.
 */
package com.free.vpn.proxy.hotspot;

public abstract class PlaceholderBase {}
