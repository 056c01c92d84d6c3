package com.free.vpn.proxy.hotspot;

import android.content.Context;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.free.vpn.proxy.hotspot.domain.account.SubscriptionCheckWorker;

/**
 * Each call builds a SubscriptionCheckWorker over the container's session resolver.
 */
public final class AttributionWorkerFactory implements WorkerAssistedFactory<ListenableWorker> {
   public final DependencyFactory factory;

   public AttributionWorkerFactory(final DependencyFactory factory) {
      this.factory = factory;
   }

   @Override
   public final ListenableWorker create(final Context context, final WorkerParameters parameters) {
      AppServiceContainer container = this.factory.container;
      AuthSessionResolver resolver = (AuthSessionResolver) container.getAuthSessionResolver().get();
      return new SubscriptionCheckWorker(context, parameters, resolver);
   }
}
