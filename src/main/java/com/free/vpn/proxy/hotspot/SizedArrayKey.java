/*
 * Pooled lookup key made of an array class and a size. Two keys are equal when both parts match,
 * and recycle hands the key back to its pool for reuse.
 */
package com.free.vpn.proxy.hotspot;

public final class SizedArrayKey implements Poolable {
    public final KeyPool pool;
    /**
     * Size and class stay mutable so a pooled key can be refilled. Change them only while the key
     * is not stored in a hash map, since its hash depends on both.
     */
    public int size;
    public Class arrayClass;

    public SizedArrayKey(KeyPool pool) {
        this.pool = pool;
    }

    @Override
    public final void recycle() {
        this.pool.offer(this);
    }

    public final boolean equals(Object obj) {
        if (obj instanceof SizedArrayKey) {
            SizedArrayKey sizedArrayKey = (SizedArrayKey) obj;
            // Comparing classes by identity is enough because a loaded class has a single Class
            // object.
            if (this.size == sizedArrayKey.size && this.arrayClass == sizedArrayKey.arrayClass) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        int i;
        // Example: size 4 with a null class hashes to 4 * 31 = 124, and a non-null class adds its
        // own hash.
        int i2 = this.size * 31;
        Class cls = this.arrayClass;
        if (cls != null) {
            i = cls.hashCode();
        } else {
            i = 0;
        }
        return i2 + i;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("Key{size=");
        sb.append(this.size);
        sb.append("array=");
        sb.append(this.arrayClass);
        sb.append("}");
        return sb.toString();
    }
}
