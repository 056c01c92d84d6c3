/*
 * Callback contract with a single no-argument initialize step and no result.
 */
package com.free.vpn.proxy.hotspot;

public interface Initializer2 {
    void initialize();
}
