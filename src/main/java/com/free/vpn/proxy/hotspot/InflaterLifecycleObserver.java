package com.free.vpn.proxy.hotspot;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Drops the inflaters of an {@link InflaterContextWrapper} when the fragment it was made for is
 * destroyed, so the wrapper keeps no inflater of a gone fragment.
 */
public final class InflaterLifecycleObserver implements LifecycleEventObserver {
    public final InflaterContextWrapper wrapper;

    public InflaterLifecycleObserver(InflaterContextWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            wrapper.baseInflater = null;
            wrapper.cloneInflater = null;
        }
    }
}
