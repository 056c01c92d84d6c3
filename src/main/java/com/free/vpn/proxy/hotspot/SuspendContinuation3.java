/*
 * Continuation frame for NavigationUtils.collectWithTimeout. invokeSuspend stores the resumed
 * result, sets the top bit of label and calls collectWithTimeout again, passing null arguments,
 * zero and this frame.
 */
package com.free.vpn.proxy.hotspot;

import kotlin.coroutines.Continuation;

public final class SuspendContinuation3 extends InterceptedContinuationBase
{

    public SuspendContinuation3(Continuation continuation)
    {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result)
    {
        this.result = result;
        label |= 0x80000000;
        return NavigationUtils.collectWithTimeout(null, null, 0L, this);
    }

    public Object result;
    public int label;

    public Marker collector;
    public long timeout;
    public ChannelEndpoint flow;

    public long startTime;
    public Throwable exception;
}
