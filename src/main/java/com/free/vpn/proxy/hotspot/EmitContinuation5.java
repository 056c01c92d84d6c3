/*
 * Continuation for a suspended emit on FlowCollector2. When resumed it stores the result, sets the
 * top bit of type so the re-entered emit sees it is being resumed through this object, and calls
 * emit again.
 */
package com.free.vpn.proxy.hotspot;

import kotlin.coroutines.Continuation;

@SuppressWarnings("all")
public final class EmitContinuation5 extends Continuation2 {
    public final FlowCollector2 collector;
    public Object result;
    public int type;

    public EmitContinuation5(FlowCollector2 flowCollector, Continuation continuation) {
        super(continuation);
        this.collector = flowCollector;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        this.type |= Integer.MIN_VALUE;
        return collector.emit(null, this);
    }
}
