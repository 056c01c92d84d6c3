package com.free.vpn.proxy.hotspot;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Consumer;

/**
 * Consumer of strings. Mode 0 passes each one to IntentSanitizer.a, and any other mode passes it
 * to IntentSanitizer.b.
 */
public final class SanitizerConsumer implements Consumer {
    public final int mode;

    public SanitizerConsumer(int mode) {
        this.mode = mode;
    }

    @Override
    public final void accept(Object value) {
        String str = (String) value;
        switch (mode) {
            case 0: {
                IntentSanitizer.a(str);
                break;
            }
            default: {
                IntentSanitizer.b(str);
                break;
            }
        }
    }
}
