/*
 * Another empty abstract class, declaring no fields, constructors or methods.
 */
package com.free.vpn.proxy.hotspot;

public abstract class EmptyBase22 {
}
