/*
 * Holds suspended state for an emit call: on resumption it saves the result, sets label's sign bit
 * while keeping its lower bits, and calls owner.emit again with a null value and itself.
 */
package com.free.vpn.proxy.hotspot;

import kotlin.coroutines.Continuation;

public final class EmitContinuation extends Continuation2 {
    public Object result;
    public int label;
    public final AccountStateCollector owner;

    public EmitContinuation(final AccountStateCollector owner, final Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
