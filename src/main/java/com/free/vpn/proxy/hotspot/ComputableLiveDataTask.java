/*
 * Runnable that runs one of a ComputableLiveData's two runnables, chosen by kind. Kind 0 runs
 * refreshRunnable and any other value runs invalidationRunnable, so one class serves both tasks.
 */
package com.free.vpn.proxy.hotspot;

import androidx.lifecycle.ComputableLiveData;

public final class ComputableLiveDataTask implements Runnable {
    public final int kind;
    public final ComputableLiveData liveData;

    public ComputableLiveDataTask(ComputableLiveData computableLiveData, int kind) {
        this.kind = kind;
        this.liveData = computableLiveData;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                this.liveData.refreshRunnable.run();
                break;

            default:
                this.liveData.invalidationRunnable.run();
                break;
        }

    }
}
