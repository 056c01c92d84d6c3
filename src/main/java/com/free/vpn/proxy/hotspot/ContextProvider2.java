/*
 * Dagger-style Factory that reads a Context from the given Provider on each get call and derives a
 * value from it.
 */
package com.free.vpn.proxy.hotspot;

import android.content.Context;

import com.google.android.datatransport.runtime.dagger.internal.Factory;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStoreModule_SchemaVersionFactory;
import com.google.android.datatransport.runtime.scheduling.persistence.SchemaManager_Factory;

import javax.inject.Provider;

public final class ContextProvider2 implements Factory {
    public final int kind;
    public final Provider contextSource;

    public ContextProvider2(Provider contextSource, int kind) {
        this.kind = kind;
        this.contextSource = contextSource;
    }

    @Override
    public final Object get() {
        // kind 0 yields the package name; any other kind builds a new event database helper on every
        // call.
        switch( kind ) {
            case 0:
                {
                    String packageName = ((Context) contextSource.get()).getPackageName();
                    if (packageName == null) {
                        // Provided values may not be null, so a missing package name fails right
                        // away with this NullPointerException instead of being passed on.
                        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
                    }
                    return packageName;
                }
            default:
                {
                    Context context = (Context) contextSource.get();
                    // The database name is fixed and only the schema version comes from
                    // EventStoreModule, so every helper built here opens the same events database.
                    int schemaVersion = EventStoreModule_SchemaVersionFactory.schemaVersion();
                    return SchemaManager_Factory.newInstance(context, "com.google.android.datatransport.events", schemaVersion);
                }
        }
    }
}
