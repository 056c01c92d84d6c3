/*
 * Contract for an operation that can be told to stop and later asked whether it has been
 * cancelled.
 */
package com.free.vpn.proxy.hotspot;

public interface Cancellable {
    void cancel();

    boolean isCancelled();
}
