package com.free.vpn.proxy.hotspot;

import android.content.Context;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.free.vpn.proxy.hotspot.data.workers.ServersSyncWorker;

/**
 * Each call builds a ServersSyncWorker over the container's servers sync interactor.
 */
public final class ServersWorkerFactory implements WorkerAssistedFactory<ListenableWorker> {
   public final DependencyFactory factory;

   public ServersWorkerFactory(final DependencyFactory factory) {
      this.factory = factory;
   }

   @Override
   public final ListenableWorker create(final Context context, final WorkerParameters parameters) {
      AppServiceContainer container = this.factory.container;
      ServersSyncInteractor interactor = (ServersSyncInteractor) container.getServersInteractor().get();
      return new ServersSyncWorker(context, parameters, interactor);
   }
}
