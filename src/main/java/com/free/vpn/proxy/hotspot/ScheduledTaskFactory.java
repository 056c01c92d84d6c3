/*
 * Turns a ContentHolder into a ScheduledFuture for the scheduled task.
 */
package com.free.vpn.proxy.hotspot;

import java.util.concurrent.ScheduledFuture;

public interface ScheduledTaskFactory {
    public abstract ScheduledFuture schedule(ContentHolder holder);
}
