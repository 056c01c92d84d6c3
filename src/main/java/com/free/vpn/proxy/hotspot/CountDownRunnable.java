/*
 * Runnable that passes its stored latch, index and task to MacKeyConfig.runTask when run.
 */
package com.free.vpn.proxy.hotspot;

import java.util.concurrent.CountDownLatch;

public final class CountDownRunnable implements Runnable {
    public final CountDownLatch latch;
    public final int index;
    public final sd3 task;

    @Override
    public final void run() {
        MacKeyConfig.runTask(latch, index, task);
    }

    /**
     * The MacKeyConfig argument is not stored; only the latch, index and task are kept.
     */
    public CountDownRunnable(MacKeyConfig macKeyConfig, CountDownLatch countDownLatch, int i, sd3 task) {
        this.latch = countDownLatch;
        this.index = i;
        this.task = task;
    }
}
