/*
 * Forwards each FloatPoint result to an optional handler held in the public delegate field; with
 * no handler set, the result is dropped.
 */
package com.free.vpn.proxy.hotspot;

public final class DelegatingObserver implements FloatPointObserver {

    public FloatPointHandler delegate;

    @Override
    public final void onResult(FloatPoint value) {
        FloatPointHandler handler = this.delegate;
        if (handler != null) {
            handler.handle(value);
        }
    }
}
