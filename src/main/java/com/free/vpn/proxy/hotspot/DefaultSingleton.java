/*
 * Stateless MainEvent with one shared instance, reached through INSTANCE.
 */
package com.free.vpn.proxy.hotspot;

public final class DefaultSingleton implements MainEvent {

    public static final DefaultSingleton INSTANCE = new DefaultSingleton();
}
