package com.free.vpn.proxy.hotspot;

import android.content.Context;

public final class ContextProvider2 implements Factory {
    public final int kind;
    public final Provider4 contextSource;

    public ContextProvider2(Provider4 contextSource, int kind) {
        this.kind = kind;
        this.contextSource = contextSource;
    }

    @Override
    public final Object get() {
        // kind 0 yields the package name; any other kind builds a new EventDatabaseHelper on every
        // call.
        switch( kind ) {
            case 0:
                {
                    String packageName = ((Context) contextSource.get()).getPackageName();
                    // A null package name is rejected here rather than handed to callers.
                    if (packageName == null) {
                        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
                    }
                    return packageName;
                }
            default:
                {
                    Context context = (Context) contextSource.get();
                    int schemaVersion = EventDatabaseHelper.schemaVersion;
                    return new EventDatabaseHelper(context, schemaVersion, "com.google.android.datatransport.events");
                }
        }
    }
}
