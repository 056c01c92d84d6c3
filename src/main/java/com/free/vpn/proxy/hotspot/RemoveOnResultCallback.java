/*
 * Marks one pending operation as finished when its result arrives. It removes its key from the
 * shared PendingOperations map, sets the done flag, and calls onAllFinished once the map is empty.
 */
package com.free.vpn.proxy.hotspot;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class RemoveOnResultCallback implements ResultCallback {
    /**
     * Kind 0 expects an OperationResult and any other value a Throwable. Apart from that cast,
     * both branches act the same.
     */
    public final int kind;
    public final String key;
    public final AtomicBoolean done;
    public RemoveOnResultCallback(String key, AtomicBoolean done, int kind) {
        this.kind = kind;this.key=key;this.done=done;
    }

    @Override
    public final void onResult(Object result) {
        switch (this.kind){
            case 0:
            {
                OperationResult signal=(OperationResult)result;
                HashMap hashMap = PendingOperations.active;
                // Removing an absent key changes nothing, yet done is still set, and an
                // already-empty map triggers onAllFinished again.
                hashMap.remove(this.key);
                this.done.set(true);
                if (hashMap.size() == 0) {
                    PendingOperations.onAllFinished();
                    return;
                }
                return;
            }

            default:
            {
                Throwable error=(Throwable) result;
                HashMap hashMap = PendingOperations.active;
                hashMap.remove(this.key);
                this.done.set(true);
                if (hashMap.size() == 0) {
                    PendingOperations.onAllFinished();
                    return;
                }
                return;
            }
        }

    }
}
