/*
 * Abstract base whose subclasses each supply a SourceData through getSource.
 */
package com.free.vpn.proxy.hotspot;

public abstract class Provider2 {
    public abstract SourceData getSource();
}
