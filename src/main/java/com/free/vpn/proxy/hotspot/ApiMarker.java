/*
 * Annotation type with no elements; since it declares no retention, the default class-file
 * retention applies.
 */
package com.free.vpn.proxy.hotspot;

public @interface ApiMarker {
}
