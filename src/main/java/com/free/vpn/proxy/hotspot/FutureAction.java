/*
 * Action that blocks until the wrapped Future finishes.
 */
package com.free.vpn.proxy.hotspot;

import io.reactivex.functions.Action;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class FutureAction implements Action {
  public final Future<?> future;
  public FutureAction(Future<?> future) {
    this.future = future;
  }

  @Override
  public void run() throws InterruptedException, ExecutionException {
    // Throws InterruptedException or ExecutionException if the future fails or the thread is
    // interrupted. Otherwise the result is discarded.
    future.get();
  }
}
