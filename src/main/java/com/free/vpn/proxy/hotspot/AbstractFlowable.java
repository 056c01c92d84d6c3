package com.free.vpn.proxy.hotspot;

import io.reactivex.Flowable;

/** A Flowable operator over an upstream [source]. */
public abstract class AbstractFlowable extends Flowable {
    public final Flowable source;

    public AbstractFlowable(Flowable source) {
        this.source = source;
    }
}
