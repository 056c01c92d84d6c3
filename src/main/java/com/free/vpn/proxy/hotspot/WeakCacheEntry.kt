package com.free.vpn.proxy.hotspot

import android.graphics.Bitmap
import java.lang.ref.WeakReference

/** A bitmap that BitmapCache holds weakly under a key, with its identity hash and size. */
class WeakCacheEntry(
    @JvmField val identityHashCode: Int,
    @JvmField val bitmap: WeakReference<Bitmap>,
    @JvmField val extras: Map<*, *>,
    @JvmField val size: Int,
)
