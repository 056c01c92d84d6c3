/*
 * Final class with no members that serves only as a type.
 */
package com.free.vpn.proxy.hotspot;

public final class PlaceholderFinal {}
