package com.free.vpn.proxy.hotspot;

/**
 * Empty, with no members; it adds only the type, used as a qualifier.
 * Default retention applies, so this annotation is not readable through reflection at runtime.
 */
public @interface ClassMarker {
}
