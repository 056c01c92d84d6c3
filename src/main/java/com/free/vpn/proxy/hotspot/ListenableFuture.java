/*
 * Future that also accepts listeners, each paired with the Executor it should run on.
 */
package com.free.vpn.proxy.hotspot;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public interface ListenableFuture extends Future {

    void addListener(Runnable listener,
                     Executor executor);

}
