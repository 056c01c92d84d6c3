package com.free.vpn.proxy.hotspot;

import android.graphics.Bitmap;

/**
 * Interface for getting bitmaps, returning them with put, and clearing or trimming held memory.
 */
public interface BitmapPool {
    void clearMemory();

    Bitmap get(int i, int i2);

    Bitmap getDirty(int i, int i2, Bitmap.Config config);

    void put(Bitmap bitmap);

    void trimMemory(int i);
}
