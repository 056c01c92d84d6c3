/*
 * Immutable record pairing a decoded Bitmap with its metadata map and the byte count recorded for
 * it.
 */
package com.free.vpn.proxy.hotspot;

import android.graphics.Bitmap;

import java.util.Map;

public final class CachedBitmap {
	public final int byteCount;
	public final Bitmap bitmap;
	public final Map metadata;
	
	public CachedBitmap(Bitmap bitmap, Map metadata, int byteCount) {
		super();
		
		this.bitmap = bitmap;
		this.metadata = metadata;
		this.byteCount = byteCount;
	}
}
