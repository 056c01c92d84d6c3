package com.free.vpn.proxy.hotspot;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import org.jetbrains.annotations.NotNull;

/**
 * Continuation restricted to the empty coroutine context.
 */
public abstract class RestrictedContinuationImpl extends ContinuationBase
{
    public RestrictedContinuationImpl(Continuation continuation)
    {
        super(continuation);
        // A non-null continuation with any other context is rejected at construction; null is
        // accepted.
        if (continuation != null && continuation.getContext() != EmptyContext.INSTANCE)
        {
            throw new IllegalArgumentException("Coroutines with restricted suspension must have EmptyCoroutineContext");
        }
    }

    @NotNull
    @Override
    public CoroutineContext getContext()
    {
        return EmptyContext.INSTANCE;
    }
}
