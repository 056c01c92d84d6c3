/*
 * Links an observer to its parent subject and detaches it once: the first dispose call flips the
 * inherited boolean and removes this entry from the parent.
 */
package com.free.vpn.proxy.hotspot;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Represents a disposable resource.
 */

public final class ObserverDisposable extends AtomicBoolean implements Disposable {
    public final Observer observer;
    public final ObservableSubject parent;

    public ObserverDisposable(Observer observer, ObservableSubject parent) {
        this.observer = observer;
        this.parent = parent;
    }

    @Override
    public void dispose() {
        // compareAndSet lets only one caller through, so parent.remove runs at most once, even
        // with repeated or concurrent dispose calls.
        if (compareAndSet(false, true)) {
            parent.remove(this);
        }
    }

    @Override
    public boolean isDisposed() {
        return get();
    }
}
