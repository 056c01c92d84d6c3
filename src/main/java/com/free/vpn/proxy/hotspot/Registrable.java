/*
 * register returns a boolean result; unregister returns nothing.
 */
package com.free.vpn.proxy.hotspot;

public interface Registrable {

    boolean register();

    void unregister();
}
