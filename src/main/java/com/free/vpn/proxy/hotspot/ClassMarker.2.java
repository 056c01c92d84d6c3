package com.free.vpn.proxy.hotspot;

/**
 * Default retention applies, so this annotation is not readable through reflection at runtime.
 */
public @interface ClassMarker {
}
