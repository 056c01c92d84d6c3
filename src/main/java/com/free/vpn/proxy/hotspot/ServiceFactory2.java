/*
 * Dagger-style factory that builds a new transport Uploader on every get call. It reads seven
 * dependencies from its providers and adds one clock from each time module factory. All nine
 * values go to the Uploader constructor in the order that constructor takes them.
 */
package com.free.vpn.proxy.hotspot;

import android.content.Context;

import com.google.android.datatransport.runtime.backends.BackendRegistry;
import com.google.android.datatransport.runtime.dagger.internal.Factory;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.datatransport.runtime.time.Clock;
import com.google.android.datatransport.runtime.time.TimeModule_EventClockFactory;
import com.google.android.datatransport.runtime.time.TimeModule_UptimeClockFactory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class ServiceFactory2 implements Factory {
    /**
     * Each provider must yield the type get casts it to. dispatcherProvider yields the
     * WorkScheduler, schedulerProvider the SynchronizationGuard, clientProvider the
     * BackendRegistry and loggerProvider the ClientHealthMetricsStore.
     */
    public final Provider contextProvider;

    public final Provider dispatcherProvider;

    public final Provider storeProvider;

    public final Provider clientProvider;

    public final Provider executorProvider;

    public final Provider schedulerProvider;

    public final Provider loggerProvider;

    /**
     * Parameter order differs from field order: client comes second and dispatcher fourth. Callers
     * must pass providers in this parameter order.
     */
    public ServiceFactory2(Provider contextProvider,
                           Provider clientProvider,
                           Provider storeProvider,
                           Provider dispatcherProvider,
                           Provider executorProvider,
                           Provider schedulerProvider,
                           Provider loggerProvider) {
        this.contextProvider = contextProvider;
        this.clientProvider = clientProvider;
        this.storeProvider = storeProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.executorProvider = executorProvider;
        this.schedulerProvider = schedulerProvider;
        this.loggerProvider = loggerProvider;
    }

    @Override
    public final Object get() {
        // Each provider is read once per get call, so whether instances are shared between
        // Uploaders is left to the providers.
        Context context = (Context) contextProvider.get();
        BackendRegistry client = (BackendRegistry) clientProvider.get();
        EventStore store = (EventStore) storeProvider.get();
        WorkScheduler dispatcher = (WorkScheduler) dispatcherProvider.get();
        Executor executor = (Executor) executorProvider.get();
        SynchronizationGuard scheduler = (SynchronizationGuard) schedulerProvider.get();
        // The wall clock and the uptime clock, as the transport runtime's time module makes them.
        Clock converter = TimeModule_EventClockFactory.eventClock();
        Clock handler = TimeModule_UptimeClockFactory.uptimeClock();
        ClientHealthMetricsStore logger = (ClientHealthMetricsStore) loggerProvider.get();
        // The argument order is context, registry, store, scheduler, executor, guard, event clock,
        // uptime clock, metrics store. Swapping the two clocks would still compile but would mix
        // wall time and uptime.
        return new Uploader(context, client, store, dispatcher, executor, scheduler, converter, handler, logger);
    }
}
