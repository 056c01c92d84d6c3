/*
 * Wraps a Provider so its factory runs once and the result is cached, using double-checked locking
 * on a volatile field. The UNINITIALIZED sentinel marks the empty state, so a factory may
 * legitimately return null.
 */
package com.free.vpn.proxy.hotspot;

import javax.inject.Provider;

public final class DoubleCheckProvider implements Provider {
    public static final Object UNINITIALIZED = new Object();
    public volatile Provider factory;
    public volatile Object instance;

    public static Provider create(Provider factory) {
        // An existing wrapper is returned as is, to avoid caching twice.
        if ((Object) factory instanceof DoubleCheckProvider) {
            return factory;
        }
        DoubleCheckProvider provider = new DoubleCheckProvider();
        provider.instance = UNINITIALIZED;
        provider.factory = factory;
        return provider;
    }

    @Override
    public Object get() {
        Object result = this.instance;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = this.instance;
                if (result == UNINITIALIZED) {
                    result = this.factory.get();
                    // The factory may re-enter get on this provider and store a value. Getting a
                    // different value back then means a cycle, which is reported instead of
                    // silently overwritten.
                    Object current = this.instance;
                    if (current != UNINITIALIZED && current != result) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + current + " & " + result + ". " + "This is likely due to a circular dependency.");
                    }

                    this.instance = result;
                    // The factory is released after the first success so it can be collected and
                    // is not called again.
                    this.factory = null;
                }
            }
        }

        return result;
    }
}
