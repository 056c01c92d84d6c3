package com.free.vpn.proxy.hotspot;

import androidx.compose.runtime.MonotonicFrameClock;

import kotlin.coroutines.CoroutineContext;

public abstract class FrameClockKeys {
    public static CoroutineContext.Key getKeyFor(MonotonicFrameClock frameClock) {
        return FrameClockKeys.getKey(frameClock);
    }

    /**
     * The argument is ignored, so every clock maps to the single key MonotonicFrameClock.Key.
     */
    public static CoroutineContext.Key getKey(MonotonicFrameClock frameClock) {
        return MonotonicFrameClock.Key;
    }

    static {
        MonotonicFrameClock.Key key = MonotonicFrameClock.Key;
    }
}
