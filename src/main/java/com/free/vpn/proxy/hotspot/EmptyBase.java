/*
 * Empty abstract class with no members, state or behaviour.
 */
package com.free.vpn.proxy.hotspot;

public abstract class EmptyBase {
}
