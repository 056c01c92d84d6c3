package com.free.vpn.proxy.hotspot;

import androidx.core.util.Consumer;

/**
 * Consumer of IntentSanitizer's violation messages. Mode 0 filters (ignores each message), and
 * any other mode throws a SecurityException with it.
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
                // Filtering drops what fails a check and goes on.
                break;
            }
            default: {
                throw new SecurityException(str);
            }
        }
    }
}
