package com.free.vpn.proxy.hotspot;

/** Supplies one object of the app's object graph (AppServiceContainer, DependencyFactory). */
public interface DependencyProvider {
    Object get();
}
