/*
 * Keeps bitmaps in an LRU cache. A bitmap whose byte size exceeds the cache's maximum goes to the
 * delegate instead.
 */
package com.free.vpn.proxy.hotspot;

import android.graphics.Bitmap;

import androidx.collection.LruCache;

import java.util.Map;

public final class MemoryCacheImpl implements StrongCache {
    public final BitmapCache delegate;
    public final MemoryLruCache cache;

    public MemoryCacheImpl(int maxSize, BitmapCache pool) {
        this.delegate = pool;
        this.cache = new MemoryLruCache(maxSize, this);
    }

    @Override
    public final void trimMemory(int level) {
        LruCache lruCache = this.cache;
        // Level 40 and above empties the cache. Levels 10 to 19 halve it, so a size of 800 is
        // trimmed to 400. Levels below 10 and from 20 to 39 leave it as is.
        if (level >= 40) {
            lruCache.evictAll();
        } else if (10 <= level && level < 20) {
            lruCache.trimToSize(lruCache.size() / 2);
        }
    }

    @Override
    public final BitmapWithExtras get(CacheKey key) {
        CachedBitmap cached = this.cache.get(key);
        return cached != null ? new BitmapWithExtras(cached.bitmap, cached.metadata) : null;
    }

    @Override
    public final void set(CacheKey key, Bitmap bitmap, Map metadata) {
        int size = HiltFactoryHelper.byteSize(bitmap);
        if (size <= this.cache.maxSize()) {
            this.cache.put(key, new CachedBitmap(bitmap, metadata, size));
        } else {
            // Removing any older entry for the key ensures that get does not return a stale bitmap
            // after an oversized one was stored.
            this.cache.remove(key);
            this.delegate.put(key, bitmap, metadata, size);
        }
    }
}
