/*
 * Continuation that carries an AccountStateCollector.emit call across suspension. On resume,
 * invokeSuspend stores the value in result, sets the sign bit of label, and calls emit again with
 * a null value and this object.
 */
package com.free.vpn.proxy.hotspot;

import kotlin.coroutines.Continuation;

public final class EmitContinuation4 extends InterceptedContinuationBase {
    public final AccountStateCollector owner;
    public Object result;
    public int label;

    public EmitContinuation4(AccountStateCollector accountStateCollector, Continuation continuation) {
        super(continuation);
        this.owner = accountStateCollector;
    }

    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
