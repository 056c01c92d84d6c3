package com.free.vpn.proxy.hotspot;

import java.util.Objects;

/**
 * Single-check provider: the delegate's result is kept after the first get. Unlike ScopedProvider
 * there is no lock, so two threads racing on the first get may each call the delegate once.
 */
public final class SingleInstanceProvider implements DependencyProvider {
    private static final Object UNINITIALIZED = new Object();

    private volatile DependencyProvider factory;
    private volatile Object value = UNINITIALIZED;

    private SingleInstanceProvider(DependencyProvider delegate) {
        this.factory = delegate;
    }

    public static DependencyProvider wrap(DependencyProvider delegate) {
        // Already single-checked or scoped providers are returned as they are.
        if (delegate instanceof SingleInstanceProvider || delegate instanceof ScopedProvider) {
            return delegate;
        }
        return new SingleInstanceProvider(Objects.requireNonNull(delegate));
    }

    @Override
    public Object get() {
        Object local = value;
        if (local == UNINITIALIZED) {
            DependencyProvider provider = factory;
            if (provider == null) {
                // Another thread stored the value and released the delegate meanwhile.
                local = value;
            } else {
                local = provider.get();
                value = local;
                factory = null;
            }
        }
        return local;
    }
}
