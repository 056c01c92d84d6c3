/*
 * Supplies a context-derived object on each get() call, chosen by the type tag. Tag 0 gives a
 * ContextService, tag 1 the context's Resources, and any other value a new ContextHolder. The
 * context is fetched from the wrapped provider on every call, so nothing is cached here.
 */
package com.free.vpn.proxy.hotspot;

import android.content.Context;
import android.content.res.Resources;

public final class ContextBoundProvider implements Provider3 {
    public final int type;
    public final Provider4 contextProvider;

    public ContextBoundProvider(ApplicationContextProvider contextProvider, int type) {
        this.type = type;
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        switch (this.type) {
            case 0:
                ContextService service = ContextService.from(
                        (Context) contextProvider.get());
                // The first two results pass a not-null check before they are returned. The holder
                // in the default case is created without one.
                ProvidesPreconditions.checkNotNullFromProvides(service);
                return service;
            case 1:
                Resources resources = ((Context) contextProvider.get()).getResources();
                ProvidesPreconditions.checkNotNullFromProvides(resources);
                return resources;
            default:
                return new ContextHolder(
                        (Context) this.contextProvider.get());
        }
    }
}
