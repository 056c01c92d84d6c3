/*
 * Sits between an upstream Publisher and a downstream Subscriber and passes each item on after
 * running it through the mapper, which must not return null. Request and cancel calls from
 * downstream go straight to the upstream Subscription. The done flag makes the first terminal
 * event the last one forwarded. The queue methods delegate to the upstream's QueueSubscription and
 * map each polled value, but requestFusion always refuses fusion.
 */
package com.free.vpn.proxy.hotspot;

import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.fuseable.QueueSubscription;

import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.subscriptions.SubscriptionHelper;

import io.reactivex.plugins.RxJavaPlugins;

import io.reactivex.FlowableSubscriber;
import io.reactivex.functions.Function;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public final class MapSubscriber implements FlowableSubscriber, QueueSubscription {
   public Subscription upstream;
   public QueueSubscription queueSubscription;
   /**
    * Set by the first onComplete or onError, or by a mapper failure; once set, onNext drops items
    * and later terminal events are not forwarded.
    */
   public boolean done;
   public final Subscriber downstream;
   public final Function mapper;

   public MapSubscriber(Subscriber downstream, ClxInteropListener mapper) {
      this.downstream = downstream;
      this.mapper = mapper;
   }

   @Override
   public final int requestFusion(int mode) {
      // 0 is the no-fusion mode, so a downstream that asks for fusion falls back to the normal
      // onNext path.
      return 0;
   }

   @Override
   public final void cancel() {
      this.upstream.cancel();
   }

   @Override
   public final void clear() {
      // queueSubscription is set only when the upstream is a QueueSubscription, so the queue
      // methods assume such an upstream.
      this.queueSubscription.clear();
   }

   @Override
   public final boolean isEmpty() {
      return this.queueSubscription.isEmpty();
   }

   @Override
   public final boolean offer(Object value) {
      throw new UnsupportedOperationException("Should not be called!");
   }

   @Override
   public final boolean offer(Object value, Object other) {
      throw new UnsupportedOperationException("Should not be called!");
   }

   @Override
   public final void onComplete() {
      if (!this.done) {
         this.done = true;
         this.downstream.onComplete();
      }

   }

   @Override
   public final void onError(Throwable error) {
      if (this.done) {
         // A second terminal signal must not reach downstream, so the error goes to the global
         // RxJavaPlugins handler instead of being lost.
         RxJavaPlugins.onError(error);
      } else {
         this.done = true;
         this.downstream.onError(error);
      }

   }

   @Override
   public final void onNext(Object value) {
      if (!this.done) {
         Object mapped;
         try {
            mapped = this.mapper.apply(value);
            ObjectHelper.requireNonNull(mapped, "The mapper function returned a null value.");
         } catch (Throwable error) {
            Exceptions.throwIfFatal(error);
            this.upstream.cancel();
            this.onError(error);
            return;
         }

         this.downstream.onNext(mapped);
      }

   }

   @Override
   public final void onSubscribe(Subscription subscription) {
      // validate rejects a second subscription while one is already set, keeping the first
      // upstream.
      if (SubscriptionHelper.validate(this.upstream, subscription)) {
         this.upstream = subscription;
         if (subscription instanceof QueueSubscription) {
            this.queueSubscription = (QueueSubscription)subscription;
         }

         this.downstream.onSubscribe(this);
      }

   }

   @Override
   public final Object poll() {
      Object mapped;
      try {
         // A null from poll means the queue is empty and is returned as is, without calling the
         // mapper.
         Object value = this.queueSubscription.poll();
         if (value != null) {
            mapped = this.mapper.apply(value);
            ObjectHelper.requireNonNull(mapped, "The mapper function returned a null value.");

            return mapped;
         }

         mapped = null;
      } catch (Throwable error) {
         // Rethrows the original throwable unwrapped, even a checked one, since poll declares no
         // checked exceptions.
         throw sneakyThrow(error);
      }

      return mapped;
   }

   @Override
   public final void request(long count) {
      this.upstream.request(count);
   }

   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T
   {
      throw (T) t;
   }

}
