/*
 * Holds the state of a frame processor: its frame source, the listener, the main handler, a
 * started flag, a worker thread and its handler, a lock object and the bounds.
 */
package com.free.vpn.proxy.hotspot;

import android.graphics.Rect;
import android.os.Handler;
import android.os.HandlerThread;

public final class ImageProcessor {

    public final FrameSource host;

    public FrameListener listener;

    public final Handler mainHandler;

    public boolean started = false;

    public HandlerThread handlerThread;

    public Handler handler;

    public final Object lock = new Object();

    public Rect bounds;

    /**
     * Both helpers receive this instance when the fields are initialized, which happens before the
     * constructor body runs.
     */
    public final HandlerTask workRunnable = new HandlerTask(this, 1);

    public final ConfigTarget2 workCallback = new ConfigTarget2(this);

    public ImageProcessor(FrameSource host, FrameListener listener, Handler mainHandler) {
        // HiltFactoryHelper.ensureMainThread is called before any of the fields below are stored.
        HiltFactoryHelper.ensureMainThread();
        this.host = host;
        this.listener = listener;
        this.mainHandler = mainHandler;
    }
}
