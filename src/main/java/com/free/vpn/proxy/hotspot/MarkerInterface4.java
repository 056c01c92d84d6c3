/*
 * Empty interface with no methods, usable only as a type tag on classes that implement it.
 */
package com.free.vpn.proxy.hotspot;

public interface MarkerInterface4 {
}
