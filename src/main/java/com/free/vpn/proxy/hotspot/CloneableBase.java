/*
 * Abstract base whose only role is implementing Cloneable, so Object.clone works for subclasses.
 */
package com.free.vpn.proxy.hotspot;

public abstract class CloneableBase implements Cloneable {
}
