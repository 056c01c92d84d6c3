/*
 * Final subclass that passes its int straight to MultiValueStore's constructor.
 */
package com.free.vpn.proxy.hotspot;

public final class IntWrapper extends MultiValueStore {
    public IntWrapper(int i) {
        super(i);
    }
}
