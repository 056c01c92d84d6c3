package com.free.vpn.proxy.hotspot;

import android.graphics.Bitmap;

import java.util.Map;

/** The strong-reference memory cache of decoded bitmaps (coil's StrongMemoryCache role), as MemoryCacheImpl implements it. */
public interface StrongCache {
    void trimMemory(int level);

    BitmapWithExtras get(CacheKey key);

    void set(CacheKey key, Bitmap bitmap, Map metadata);
}
