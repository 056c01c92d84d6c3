package com.free.vpn.proxy.hotspot;

import androidx.compose.runtime.MonotonicFrameClock;
import androidx.compose.runtime.MonotonicFrameClock$Key;

import kotlin.coroutines.CoroutineContext$Key;

public abstract class FrameClockKeys {
    public static CoroutineContext$Key getKeyFor(MonotonicFrameClock frameClock) {
        return FrameClockKeys.getKey(frameClock);
    }

    /**
     * The argument is ignored, so every clock maps to the single key MonotonicFrameClock.Key_2.
     */
    public static CoroutineContext$Key getKey(MonotonicFrameClock frameClock) {
        return MonotonicFrameClock.Key_2;
    }

    static {
        MonotonicFrameClock$Key key = MonotonicFrameClock.Key_2;
    }
}
