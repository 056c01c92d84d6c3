/*
 * Immutable holder for one Payload reference, which is not checked for null.
 */
package com.free.vpn.proxy.hotspot;

public final class PayloadHolder {
    public final Payload value;

    public PayloadHolder(Payload value) {
        this.value = value;
    }
}
