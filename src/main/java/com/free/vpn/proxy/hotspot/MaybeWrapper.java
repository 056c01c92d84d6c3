/*
 * Builds a Maybe whose source is chosen by kind. Kind 0 reads coroutine arguments from a MaybeArgs
 * and hands them, with a callback observer, to RxMaybeKt.a. Any other kind subscribes to a stored
 * Observable through an adapter.
 */
package com.free.vpn.proxy.hotspot;

import io.reactivex.exceptions.Exceptions;

import io.reactivex.plugins.RxJavaPlugins;

import io.reactivex.Maybe;
import io.reactivex.MaybeObserver;
import io.reactivex.Observable;

import kotlinx.coroutines.rx2.RxMaybeKt;

public final class MaybeWrapper extends Maybe {
   public final int kind;
   public final Object source;

   public MaybeWrapper(Object source, int kind) {
      super();
      this.kind = kind;
      this.source = source;
   }

   @Override
   public final void subscribeActual(MaybeObserver observer) {
      int kind = this.kind;
      switch(kind) {
      case 0:
         CallbackObserver callback = new CallbackObserver(observer);
         // The callback reaches the observer before the call so the observer can dispose it while
         // the call runs.
         observer.onSubscribe(callback);

         try {
            MaybeArgs args = (MaybeArgs)this.source;
            RxMaybeKt.a(args.context, args.start, args.block, callback);
         } catch (Throwable error) {
            Exceptions.throwIfFatal(error);
            // If the callback has already terminated, tryOnError returns false and the error goes
            // to the global plugin handler rather than being dropped.
            if (!callback.tryOnError(error)) {
               RxJavaPlugins.onError(error);
            }
         }
         break;
      default:
         ((Observable)this.source).subscribe(new MaybeObserverAdapter(observer, 0));
      }

   }
}
