/*
 * Holds one SharedState instance, created when this class is first initialized.
 */
package com.free.vpn.proxy.hotspot;

public abstract class ConstantsHolder {
    public static final SharedState instance = new SharedState();
}
