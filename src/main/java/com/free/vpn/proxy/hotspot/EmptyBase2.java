/*
 * An empty abstract class that declares no fields or methods of its own.
 */
package com.free.vpn.proxy.hotspot;

public abstract class EmptyBase2 {
}
