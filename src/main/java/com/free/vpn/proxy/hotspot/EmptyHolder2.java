/*
 * Declares an empty final class with no fields or methods, so an instance carries no state.
 */
package com.free.vpn.proxy.hotspot;

public final class EmptyHolder2 {
}
