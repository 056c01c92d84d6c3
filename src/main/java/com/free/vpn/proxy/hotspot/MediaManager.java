package com.free.vpn.proxy.hotspot;

import android.content.Context;

/**
 * The media picker's one instance per process (CaptureIntentBuilder): the registry of pending
 * camera and gallery requests and the picker's set-up over the application context.
 */
public final class MediaManager {
    private static MediaManager instance;

    public final RequestRegistry registry = new RequestRegistry();
    public final ConfigHolder configHolder;

    private MediaManager(Context context) {
        this.configHolder = new ConfigHolder(context, 8);
    }

    public static synchronized MediaManager from(Context context) {
        if (instance == null) {
            instance = new MediaManager(context.getApplicationContext());
        }
        return instance;
    }
}
