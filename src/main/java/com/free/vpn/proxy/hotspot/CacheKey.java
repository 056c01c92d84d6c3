/*
 * Abstract key whose equality and hash code depend on four fields: label, source, mode and
 * options.
 */
package com.free.vpn.proxy.hotspot;

public abstract class CacheKey {
    final public String label;
    final public KeySource source;
    public final KeyMode mode;
    final public ThreadPolicy options;

    public CacheKey(String id, KeySource validation, KeyMode mode, ThreadPolicy flags) {
        this.label = id;
        this.source = validation;
        this.mode = mode;
        this.options = flags;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The runtime classes must match exactly, so instances of two different subclasses are
        // never equal even when their fields match.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        KeySource v = ((CacheKey) o).source;
        String str = ((CacheKey) o).label;
        String label = this.label;
        // Each field is compared null-safely: two nulls match, while a null and a non-null do not.
        // mode is compared by reference.
        if (label != null ? !label.equals(str) : str != null) {
            return false;
        }
        KeySource source = this.source;
        if (source != null ? !source.equals(v) : v != null) {
            return false;
        }
        if (this.mode != ((CacheKey) o).mode) {
            return false;
        }
        return this.options != null ? this.options.equals(((CacheKey) o).options) : ((CacheKey) o).options == null;
    }

    @Override
    public int hashCode() {
        String id = label;

        // Fields are combined in order with multiplier 31, and a null field adds 0. For example, a
        // key with every field null hashes to 0.
        int hash = id != null ? id.hashCode() : 0;
        hash = 31 * hash;
        hash = hash + (source != null ? source.hashCode() : 0);

        hash = hash * 31;
        hash = hash + (mode != null ? mode.hashCode() : 0);
        hash = hash * 31;
        hash = hash + (options != null ? options.hashCode() : 0);
        return hash;
    }
}
