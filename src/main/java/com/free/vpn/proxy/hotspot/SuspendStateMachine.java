/*
 * Continuation object holding the resume value, label and Url of a suspending call in
 * SuspendHelper.execute. When resumed, it re-enters that function, passing only itself, so the
 * function can read its saved state from this object.
 */
package com.free.vpn.proxy.hotspot;

import kotlin.coroutines.Continuation;

public final class SuspendStateMachine extends InterceptedContinuationBase {
    public Object result;
    public int label;
    public Url url;

    public SuspendStateMachine(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the continuation as resumed before re-entering the suspending call
        this.label |= Integer.MIN_VALUE;
        // Every other argument is null because the state travels in this continuation.
        return SuspendHelper.execute(null, null, null, null, null, null, null, this);
    }
}
