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
    // Mode 0 runs the action on the error (RxJava's doOnError); every other mode runs it on the
    // success value (doOnSuccess). This runs once per subscription.
    switch (this.mode) {
      case 0:
        this.source.doOnError(this.action).subscribe(singleObserver);
        return;
      default:
        this.source.doOnSuccess(this.action).subscribe(singleObserver);
        return;
    }
  }
}
