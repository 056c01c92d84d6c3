package com.free.vpn.proxy.hotspot;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Base of the compiled suspend lambdas (TrialTicker, DiscountFlowLambda and the like): the
 * coroutine library's continuation machinery; the subclass names its own FunctionN interface.
 */
public abstract class SuspendLambdaBase extends ContinuationImpl {
    /** The number of parameters of the lambda, its continuation included. */
    public final int arity;

    public SuspendLambdaBase(int arity, Continuation<Object> completion) {
        super(completion);
        this.arity = arity;
    }
}
