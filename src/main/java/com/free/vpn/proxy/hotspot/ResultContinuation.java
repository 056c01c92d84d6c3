/*
 * Continuation frame for BrowserConfigRepository.fetch. On resumption it stores the result, marks
 * the label and re-enters fetch with itself. A suspended outcome is returned unchanged, and any
 * other result is boxed through ResultBoxes.box.
 */
package com.free.vpn.proxy.hotspot;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ResultContinuation extends InterceptedContinuationBase {
    public final BrowserConfigRepository owner;
    public int label;
    public Object result;

    public ResultContinuation(BrowserConfigRepository repository7, InterceptedContinuationBase interceptedContinuationBase) {
        super(interceptedContinuationBase);
        this.owner = repository7;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // flag the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        Object object = this.owner.fetch(null, null, null, null, this);
        return object == CoroutineSingletons.COROUTINE_SUSPENDED ? object : ResultBoxes.box(object);
    }
}
