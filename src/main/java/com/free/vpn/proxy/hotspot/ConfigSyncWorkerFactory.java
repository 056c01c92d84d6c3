package com.free.vpn.proxy.hotspot;

import android.content.Context;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.free.vpn.proxy.hotspot.data.workers.PushConfigSyncWorker;

/**
 * Each call builds a PushConfigSyncWorker over the container's shared config manager.
 */
public final class ConfigSyncWorkerFactory implements WorkerAssistedFactory<ListenableWorker> {
   public final DependencyFactory factory;

   public ConfigSyncWorkerFactory(final DependencyFactory factory) {
      this.factory = factory;
   }

   @Override
   public final ListenableWorker create(final Context context, final WorkerParameters parameters) {
      AppServiceContainer container = this.factory.container;
      ConfigSyncer configManager = (ConfigSyncer) container.getProvider40().get();
      return new PushConfigSyncWorker(context, parameters, configManager);
   }
}
