package com.free.vpn.proxy.hotspot;

import android.content.Context;

/** Provides the application context of the context it is made with (ContextBoundProvider). */
public final class ApplicationContextProvider implements Provider4 {
    public final Context context;

    public ApplicationContextProvider(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public final Object get() {
        return context;
    }
}
