package com.free.vpn.proxy.hotspot;

import android.content.Context;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.free.vpn.proxy.hotspot.data.workers.ConfigSyncWorker;

/**
 * Each call builds a ConfigSyncWorker with a ConfigSyncer that the container creates anew.
 */
public final class ConfigWorkerFactory implements WorkerAssistedFactory<ListenableWorker> {
   public final DependencyFactory factory;

   public ConfigWorkerFactory(final DependencyFactory factory) {
      this.factory = factory;
   }

   @Override
   public final ListenableWorker create(final Context context, final WorkerParameters parameters) {
      AppServiceContainer container = this.factory.container;
      // A new ConfigSyncer each time, as the container builds it for its other users.
      return new ConfigSyncWorker(context, parameters, container.createConfigManager());
   }
}
