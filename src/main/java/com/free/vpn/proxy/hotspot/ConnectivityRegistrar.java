package com.free.vpn.proxy.hotspot;

import android.content.IntentFilter;
import android.util.Log;

/**
 * Runs one step of connectivity monitoring: kind 0 registers, kind 1 unregisters, any other kind
 * rechecks.
 */
public final class ConnectivityRegistrar implements Runnable {
    public final int kind;
    public final SyncManager monitor;

    public ConnectivityRegistrar(SyncManager monitor, int type) {
        this.kind = type;
        this.monitor = monitor;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                SyncManager syncManager = this.monitor;
                // The state is read before registering, so the first broadcast compares against a
                // real value.
                syncManager.isConnected = syncManager.checkConnected();
                try {
                    SyncManager syncManager2 = this.monitor;
                    syncManager2.context.registerReceiver(syncManager2.receiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
                    this.monitor.isRegistered = true;
                    return;
                } catch (SecurityException e) {
                    if (Log.isLoggable("ConnectivityMonitor", 5)) {
                        Log.w("ConnectivityMonitor", "Failed to register", e);
                    }
                    // A refused registration leaves the flag false, so kind 1 never calls
                    // unregisterReceiver on a receiver that was never registered.
                    this.monitor.isRegistered = false;
                    return;
                }
            case 1:
                if (monitor.isRegistered) {
                    // The flag is cleared first, so a repeated run of kind 1 does nothing.
                    monitor.isRegistered = false;
                    SyncManager syncManager2 = monitor;
                    syncManager2.context.unregisterReceiver(syncManager2.receiver);
                    return;
                }
                return;
            default:
                boolean bl = this.monitor.isConnected;
                SyncManager current = this.monitor;
                current.isConnected = current.checkConnected();
                // Listeners hear only real changes; a recheck that matches the old value stops
                // here.
                if (bl == this.monitor.isConnected) return;

                boolean bl2 = Log.isLoggable("ConnectivityMonitor", 3);
                if (bl2) {
                    Log.d("ConnectivityMonitor", "connectivity changed, isConnected: " + monitor.isConnected);
                }
                bl2 = monitor.isConnected;
                current = this.monitor;
                ConnectivityNotifier notifier = new ConnectivityNotifier(1, bl2, current);
                // The notifier runs on the main thread, whatever thread ran this check.
                ThreadUtils.getMainHandler().post(notifier);
        }
    }
}
