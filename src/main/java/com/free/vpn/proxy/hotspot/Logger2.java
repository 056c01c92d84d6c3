package com.free.vpn.proxy.hotspot;

import com.google.android.gms.common.logging.Logger;

/** A tagged logger of the service connection (on the served GMS Logger). */
public final class Logger2 {
    public final Logger logger;

    public Logger2(String tag) {
        this.logger = new Logger(tag);
    }

    public void debug(String message) {
        logger.d(message);
    }

    public void error(Throwable error, String message) {
        logger.e(message, error);
    }
}
