package com.free.vpn.proxy.hotspot;

import android.util.SparseArray;

/**
 * Hands out the request codes of the media picker's launches and keeps, by request code, the media
 * that a pending camera launch writes to (CaptureIntentBuilder).
 */
public final class RequestRegistry {
    public final SparseArray<MediaResult> pending = new SparseArray<>();
    private int lastRequestId;

    public synchronized int nextRequestId() {
        return ++lastRequestId;
    }
}
