/*
 * Runs one step of a connectivity monitor's lifecycle, chosen by kind: 0 samples the state and
 * registers the broadcast receiver, 1 unregisters it, and any other kind re-checks connectivity
 * and reports a change. The registered flag on the shared monitor pairs registration with
 * unregistration, so an unregister after a failed or missing registration does nothing. Change
 * reports are posted to the main handler rather than delivered on the running thread.
 */
package com.free.vpn.proxy.hotspot;

import android.content.IntentFilter;
import android.util.Log;

public final class ConnectivityRegistrar implements Runnable {
    public final int kind;
    public final ConnectivityMonitor monitor;

    public ConnectivityRegistrar(ConnectivityMonitor monitor, int type) {
        this.kind = type;
        this.monitor = monitor;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ConnectivityMonitor syncManager = this.monitor;
                // The state is sampled before registering, so the first broadcast is compared
                // against a fresh value.
                syncManager.connected = syncManager.isNetworkConnected();
                try {
                    ConnectivityMonitor syncManager2 = this.monitor;
                    syncManager2.context.registerReceiver(syncManager2.receiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
                    this.monitor.registered = true;
                    return;
                } catch (SecurityException e) {
                    if (Log.isLoggable("ConnectivityMonitor", 5)) {
                        Log.w("ConnectivityMonitor", "Failed to register", e);
                    }
                    this.monitor.registered = false;
                    return;
                }
            case 1:
                if (monitor.registered) {
                    // The flag is cleared before unregistering, so a second run of kind 1 returns
                    // without calling unregisterReceiver again.
                    monitor.registered = false;
                    ConnectivityMonitor syncManager2 = monitor;
                    syncManager2.context.unregisterReceiver(syncManager2.receiver);
                    return;
                }
                return;
            default:
                boolean bl = this.monitor.connected;
                ConnectivityMonitor current = this.monitor;
                current.connected = current.isNetworkConnected();
                // Only a flip notifies. For example, a value that stays true returns here, while a
                // change from true to false posts a notice.
                if (bl == this.monitor.connected) return;

                boolean bl2 = Log.isLoggable("ConnectivityMonitor", 3);
                if (bl2) {
                    Log.d("ConnectivityMonitor", "connectivity changed, isConnected: " + monitor.connected);
                }
                bl2 = monitor.connected;
                current = this.monitor;
                // The new value is captured now, so the main-thread notice reports the state seen
                // on this pass.
                ConnectivityNotifier notifier = new ConnectivityNotifier(1, bl2, current);
                ThreadUtils.getMainHandler().post(notifier);
        }
    }
}
