package com.free.vpn.proxy.hotspot.domain.feature.updates;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

/** The assisted factory of UpdateSyncWorker, as Hilt generates it for a @HiltWorker. */
public interface UpdateSyncWorker_AssistedFactory extends WorkerAssistedFactory<ListenableWorker> {
}
