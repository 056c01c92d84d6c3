/*
 * Creates UpdateSyncWorker instances for WorkManager through assisted injection: the context and
 * WorkerParameters come from the caller, while the remote repository, update notifier, settings
 * store and analytics tracker are fetched from the factory's AppServiceContainer on each create
 * call.
 */
package com.free.vpn.proxy.hotspot;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.free.vpn.proxy.hotspot.domain.feature.updates.UpdateSyncWorker;
import com.free.vpn.proxy.hotspot.domain.feature.updates.UpdateSyncWorker_AssistedFactory;

public final class UpdateSyncWorkerFactory implements UpdateSyncWorker_AssistedFactory {
   public final DependencyFactory factory;

   public UpdateSyncWorkerFactory(final DependencyFactory factory) {
      this.factory = factory;
   }

   @Override
   public final ListenableWorker create(final Context context, final WorkerParameters parameters) {
      DependencyFactory factory = this.factory;
      AppServiceContainer container = factory.container;
      // Each dependency comes from its provider's get and is cast to the type the worker
      // constructor takes, so a provider of another type fails here with ClassCastException.
      RemoteRepository2 remoteRepository = (RemoteRepository2) container.getRemoteRepository().get();
      container = factory.container;
      UpdateNotifier updateManager = (UpdateNotifier) container.getUpdateManager().get();
      SettingsStore3 settingsStore = (SettingsStore3) container.getSettingsStore().get();
      AnalyticsTracker analyticsTracker = (AnalyticsTracker) container.getAnalytics().get();
      return new UpdateSyncWorker(context, parameters, remoteRepository, updateManager, settingsStore, analyticsTracker);
   }
}
