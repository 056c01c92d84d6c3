package com.free.vpn.proxy.hotspot;

import android.content.Context;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.free.vpn.proxy.hotspot.data.workers.OrderCheckerWorker;

/**
 * Each call builds an OrderCheckerWorker over the container's library instance.
 */
public final class ConnectionWorkerFactory implements WorkerAssistedFactory<ListenableWorker> {
   public final DependencyFactory factory;

   public ConnectionWorkerFactory(final DependencyFactory factory) {
      this.factory = factory;
   }

   @Override
   public final ListenableWorker create(final Context context, final WorkerParameters parameters) {
      AppServiceContainer container = this.factory.container;
      ConnectionManager2 library = (ConnectionManager2) container.getVpnLibrary().get();
      return new OrderCheckerWorker(context, parameters, library);
   }
}
