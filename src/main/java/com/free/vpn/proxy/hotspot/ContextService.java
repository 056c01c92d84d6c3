package com.free.vpn.proxy.hotspot;

import android.content.Context;

/**
 * The service object that ContextBoundProvider's type 0 makes from a context. No file reads a
 * member of it, so it holds only that context.
 */
public final class ContextService {
    public final Context context;

    private ContextService(Context context) {
        this.context = context;
    }

    public static ContextService from(Context context) {
        return new ContextService(context);
    }
}
