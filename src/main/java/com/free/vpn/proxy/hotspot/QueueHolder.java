/*
 * Class with only a static initializer, which constructs a LinkedBlockingQueue when the class is
 * first loaded.
 */
package com.free.vpn.proxy.hotspot;

import java.util.concurrent.LinkedBlockingQueue;

public final class QueueHolder {
    static {
        new LinkedBlockingQueue<>();
    }
}
