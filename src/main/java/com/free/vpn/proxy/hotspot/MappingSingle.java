/*
 * A Single that subscribes to its source through a wrapper chosen by kind. Kind 0 wraps the
 * downstream observer in FunctionSingleObserver with mode 0, kind 1 wraps it in
 * FiamInteropListener together with the mapper, and any other kind uses FunctionSingleObserver
 * with mode 1. Every subscription builds a new wrapper, so subscribers share no wrapper state.
 */
package com.free.vpn.proxy.hotspot;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.functions.Function;

public final class MappingSingle extends Single {
    public final int kind;
    public final Function mapper;
    public final Single source;

    public MappingSingle(Single source, Function mapper, int kind) {
        super();
        this.kind = kind;
        this.mapper = mapper;
        this.source = source;
    }

    @Override
    public final void subscribeActual(SingleObserver observer) {
        switch (kind) {
            case 0: {
                FunctionSingleObserver mapObserver = new FunctionSingleObserver(observer, mapper, 0);
                source.subscribe(mapObserver);
                break;
            }
            case 1: {
                FiamInteropListener listener = new FiamInteropListener(13, observer, false, mapper);
                source.subscribe(listener);
                break;
            }
            default: {
                FunctionSingleObserver mappingObserver = new FunctionSingleObserver(observer, mapper, 1);
                source.subscribe(mappingObserver);
                break;
            }
        }
    }
}
