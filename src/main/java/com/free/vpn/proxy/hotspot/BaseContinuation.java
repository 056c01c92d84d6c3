package com.free.vpn.proxy.hotspot;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.BaseContinuationImpl;

/**
 * Base of the project's continuation classes ({@link InterceptedContinuationBase}): the standard
 * library's continuation base, which runs invokeSuspend and resumes the completion.
 */
public abstract class BaseContinuation extends BaseContinuationImpl {
    public BaseContinuation(Continuation<Object> completion) {
        super(completion);
    }
}
