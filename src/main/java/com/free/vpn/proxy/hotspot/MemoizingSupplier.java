/*
 * Wraps a Guava Supplier so the delegate is called at most once across threads, using
 * double-checked locking. The volatile initialized flag is read outside the lock and written after
 * value, so a reader that sees true also sees the stored value. Both cache fields are transient,
 * so a deserialized copy starts uninitialized and calls the delegate again.
 */
package com.free.vpn.proxy.hotspot;

import com.google.common.base.Supplier;

import java.io.Serializable;

@SuppressWarnings("serial")
public final class MemoizingSupplier implements Supplier, Serializable {
    public final Supplier delegate;
    public transient volatile boolean initialized;
    public transient Object value;

    public MemoizingSupplier(Supplier e) {
        this.delegate = e;
    }

    @Override
    public final Object get() {
        if (!this.initialized) {
            synchronized (this) {
                if (!this.initialized) {
                    Object t = this.delegate.get();
                    this.value = t;
                    this.initialized = true;
                    // The first caller returns the local it just computed instead of reading the
                    // field again.
                    return t;
                }
            }
        }
        return this.value;
    }

    @Override
    public final String toString() {
        Object description;
        // Before the first get, the delegate itself is described; afterwards the cached value is,
        // for example "Suppliers.memoize(<supplier that returned 42>)". A cached null prints as
        // "null".
        if (this.initialized) {
            String valueText = String.valueOf(this.value);
            description = new StringBuilder(valueText.length() + 25).append("<supplier that returned ").append(valueText).append(">").toString();
        } else {
            description = this.delegate;
        }
        String string = String.valueOf(description);
        return new StringBuilder(19 + string.length()).append("Suppliers.memoize(").append(string).append(")").toString();
    }
}
