/*
 * Connects a CompletableObserver to one of several upstream setups, picked by the int kind fixed
 * at construction. Kinds 0 and 1 subscribe the stored source through an observer wrapper built
 * around the arg. Kind 2 runs a wrapper on the arg's Scheduler. Any other kind, which the listener
 * constructor sets to 3, schedules work held by a ResourceHolder on the listener's worker.
 */
package com.free.vpn.proxy.hotspot;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;

public final class CompletableWrapper extends Completable {
   public final int kind;
   public final Object arg;
   public final Object source;

   public CompletableWrapper(Completable source, Object arg, int kind) {
      super();
      this.kind = kind;
      this.source = source;
      this.arg = arg;
   }

   @Override
   public final void subscribeActual(CompletableObserver observer) {
      int kind = this.kind;
      Object arg = this.arg;
      Object source = this.source;
      switch(kind) {
      case 0:
         ((CompletableWrapper)source).subscribe(new FunctionObserver(observer, (ResultFunction)arg, 0));
         break;
      case 1:
         ((Completable)source).subscribe(new ObserverWrapper(observer, (Scheduler3)arg));
         break;
      case 2:
         ObserverWrapper wrapper = new ObserverWrapper(observer, (Completable)source);
         // onSubscribe comes before scheduling so the observer already holds the wrapper before
         // any signal the scheduled run could emit.
         observer.onSubscribe(wrapper);
         Disposable scheduled = ((Scheduler)arg).scheduleDirect(wrapper);
         DisposableUtils.add((DisposableContainer)wrapper.container, scheduled);
         break;
      default:
         ResourceHolder holder = (ResourceHolder)source;
         observer.onSubscribe(holder);
         Scheduler.Worker worker = (Scheduler.Worker)((ClxInteropListener)arg).worker;
         Disposable current = (Disposable)holder.get();
         // Work is scheduled only while the holder still holds the PENDING marker; if it holds
         // anything else, such as the disposed singleton, nothing runs.
         if (current != DisposedSingleton.INSTANCE && current == DisposableStates.PENDING) {
            current = holder.schedule(worker, observer);
            // The swap from PENDING fails if the holder changed while scheduling, for example by
            // being disposed; the just-created task is then disposed so it does not outlive the
            // holder.
            if (!holder.compareAndSet(DisposableStates.PENDING, current)) {
               current.dispose();
            }
         }
      }

   }

   public CompletableWrapper(ClxInteropListener listener, ResourceHolder holder) {
      super();
      this.kind = 3;
      this.arg = listener;
      this.source = holder;
   }
}
