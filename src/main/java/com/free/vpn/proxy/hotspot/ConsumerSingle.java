/*
 * RxJava Single that subscribes its wrapped source through a new FiamInteropListener, which holds
 * this object and the downstream observer; mode picks the listener variant.
 */
package com.free.vpn.proxy.hotspot;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.functions.Consumer;

public final class ConsumerSingle extends Single {
  public final int mode;
  public final Single source;
  public final Consumer action;

  public ConsumerSingle(Single single, Consumer consumer, int i) {
    this.mode = i;

    this.source = single;
    this.action = consumer;
  }

  @Override
  public final void subscribeActual(SingleObserver singleObserver) {
    // Mode 0 selects the 0x0a variant; every other value selects 0x0b.
    switch (this.mode) {
      case 0:
        this.source.subscribe(new FiamInteropListener(0x0a, this, singleObserver));
        return;
      default:
        this.source.subscribe(new FiamInteropListener(0x0b, this, singleObserver));
        return;
    }
  }
}
