/*
 * Abstract RxJava Scheduler that adds only the constant ZERO_VALUE, set to 0.
 */
package com.free.vpn.proxy.hotspot;

import io.reactivex.Scheduler;

public abstract class BaseScheduler extends Scheduler {
    public static final int ZERO_VALUE;

    static {
        ZERO_VALUE = 0;
    }
}
