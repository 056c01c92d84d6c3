/*
 * Continuation that records the value delivered on resumption and re-enters
 * HiltFactoryHelper.runSuspending with itself.
 */
package com.free.vpn.proxy.hotspot;

import kotlin.Result;
import kotlin.coroutines.Continuation;

public final class ContinuationImpl extends InterceptedContinuationBase {
    public Object result;
    public int state;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit marks a resumed call
        this.state |= Integer.MIN_VALUE;
        Object outcome = HiltFactoryHelper.runSuspending(this, null);
        // A suspension marker is returned unchanged so the caller stays suspended. Any other
        // outcome is wrapped as a Kotlin Result.
        if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return Result.box_impl(outcome);
    }

    public ContinuationImpl(Continuation continuation) {
        super(continuation);
    }
}
