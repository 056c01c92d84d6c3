/*
 * Holds suspended state for readBody: on resumption it saves the result, sets label's sign bit
 * without touching its lower bits, and re-enters owner.readBody with itself.
 */
package com.free.vpn.proxy.hotspot;

import kotlin.coroutines.Continuation;

public final class FlowContinuation extends Continuation2 {
    public Object result;
    public int label;
    public final BodySource owner;

    public FlowContinuation(final BodySource owner, final Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.readBody(this);
    }
}
