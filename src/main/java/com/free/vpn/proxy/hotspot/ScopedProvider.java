package com.free.vpn.proxy.hotspot;

import java.util.Objects;

/**
 * Memoizing provider: the delegate is called at most once, and its result is then returned on
 * every get.
 */
public final class ScopedProvider implements DependencyProvider, NativeLib {
    public static final Object UNINITIALIZED = new Object();

    // provider starts as the delegate and then becomes null when initialized
    public volatile DependencyProvider factory;

    // instance starts as UNINITIALIZED and is memoized on get()
    public volatile Object value = UNINITIALIZED;

    public ScopedProvider(DependencyProvider delegate) {
        this.factory = delegate;
    }

    /** Returns a {@link NativeLib} that memoizes the given delegate provider. */
    public static NativeLib of(DependencyProvider delegate) {
        // A NativeLib is returned unwrapped; a null delegate throws NullPointerException.
        return delegate instanceof NativeLib
                ? (NativeLib) delegate
                : (NativeLib) new ScopedProvider(Objects.requireNonNull(delegate));
    }

    /** Returns a {@link DependencyProvider} that memoizes the instance supplied by the delegate. */
    public static DependencyProvider create(Provider3 delegate) {
        return wrap(ResultBoxes.asProvider(delegate));
    }

    /** Returns a {@link DependencyProvider} that memoizes the instance supplied by the delegate. */
    public static DependencyProvider wrap(DependencyProvider delegate) {
        // An already scoped provider is not wrapped twice.
        return (delegate instanceof ScopedProvider) ? delegate : new ScopedProvider(delegate);
    }

    @Override
    public final Object get() {
        Object memoized = value;
        // Double-checked locking on a volatile field means only the first gets pay for the lock.
        if (memoized == UNINITIALIZED) {
            synchronized (this) {
                memoized = value;
                if (memoized == UNINITIALIZED) {
                    DependencyProvider provider = factory;
                    // A null result is cached too, because only the sentinel marks "not yet
                    // computed".
                    memoized = provider.get();
                    // a reentrant call may already have stored a value
                    Object inFlight = value;
                    // A recursive get that stored the same object is allowed; only a different
                    // object throws.
                    if (inFlight != UNINITIALIZED && inFlight != memoized) {
                        throw new IllegalStateException(
                                "Scoped provider was invoked recursively returning different results:"
                                        + " "
                                        + inFlight
                                        + " & "
                                        + memoized
                                        + ". This is likely due to a circular dependency.");
                    }
                    value = memoized;

                    // Null out factory to free the reference to the delegate.
                    factory = null;
                }
            }
        }
        return memoized;
    }
}
