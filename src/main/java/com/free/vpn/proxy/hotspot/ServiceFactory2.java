package com.free.vpn.proxy.hotspot;

import android.content.Context;

import java.util.concurrent.Executor;

public final class ServiceFactory2 implements Factory {
    public final Provider4 contextProvider;

    public final InstanceProvider dispatcherProvider;

    public final Provider4 storeProvider;

    public final Provider4 clientProvider;

    public final Provider4 executorProvider;

    public final Provider4 schedulerProvider;

    public final Provider4 loggerProvider;

    /**
     * Parameter order differs from field order: client comes second and dispatcher fourth, so
     * wiring must follow the constructor, not the fields.
     */
    public ServiceFactory2(Provider4 contextProvider,
                           Provider4 clientProvider,
                           Provider4 storeProvider,
                           InstanceProvider dispatcherProvider,
                           Provider4 executorProvider,
                           Provider4 schedulerProvider,
                           Provider4 loggerProvider) {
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
        Context context = (Context) contextProvider.get();
        ClientRegistry client = (ClientRegistry) clientProvider.get();
        LocalStore store = (LocalStore) storeProvider.get();
        TaskDispatcher dispatcher = (TaskDispatcher) dispatcherProvider.get();
        Executor executor = (Executor) executorProvider.get();
        TaskScheduler scheduler = (TaskScheduler) schedulerProvider.get();
        ApiResponseConverter converter = new ApiResponseConverter(23);
        MultiModeHandler handler = new MultiModeHandler(22);
        LogStore logger = (LogStore) loggerProvider.get();
        ServiceBundle bundle = new ServiceBundle();
        bundle.context = context;
        bundle.client = client;
        bundle.store = store;
        bundle.dispatcher = dispatcher;
        bundle.executor = executor;
        bundle.scheduler = scheduler;
        bundle.converter = converter;
        bundle.handler = handler;
        bundle.logger = logger;
        return bundle;
    }
}
