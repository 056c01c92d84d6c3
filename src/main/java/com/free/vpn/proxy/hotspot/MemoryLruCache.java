package com.free.vpn.proxy.hotspot;

import androidx.collection.LruCache;

/**
 * MemoryCacheImpl's LRU map (the copied cache's own anonymous LruCache): entries weigh their byte
 * count, and each removed entry is handed on to the owner's weak cache.
 */
public final class MemoryLruCache extends LruCache<CacheKey, CachedBitmap> {
    private final MemoryCacheImpl owner;

    public MemoryLruCache(int maxSize, MemoryCacheImpl owner) {
        super(maxSize);
        this.owner = owner;
    }

    @Override
    protected int sizeOf(CacheKey key, CachedBitmap value) {
        return value.byteCount;
    }

    @Override
    protected void entryRemoved(boolean evicted, CacheKey key, CachedBitmap oldValue, CachedBitmap newValue) {
        owner.delegate.put(key, oldValue.bitmap, oldValue.metadata, oldValue.byteCount);
    }
}
