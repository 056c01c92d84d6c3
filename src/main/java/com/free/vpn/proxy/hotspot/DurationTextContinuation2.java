/*
 * Continuation for AccountStateCollector.emit. On resume it stores the result, sets the top bit of
 * label, and calls emit again with a null value and itself.
 */
package com.free.vpn.proxy.hotspot;

import kotlin.coroutines.Continuation;

public final class DurationTextContinuation2 extends Continuation2 {
    public int label;
    final public AccountStateCollector owner;
    public Object result;

    public DurationTextContinuation2(AccountStateCollector accountStateCollector, Continuation continuation) {
        super(continuation);
        this.owner = accountStateCollector;
    }

    @Override
    final public Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, (Continuation) this);
    }
}
