/*
 * Holds the saved state of a suspended call to CoroutineLauncher.runWithDelay, which resumes
 * through invokeSuspend.
 */
package com.free.vpn.proxy.hotspot;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class SuspendCallState extends InterceptedContinuationBase {
    public Function1 block;
    public long delayMillis;
    public Object result;
    public int state;

    public SuspendCallState(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORing with Integer.MIN_VALUE sets only the sign bit, so state 1 becomes 0x80000001 and
        // the lower bits survive.
        this.state |= Integer.MIN_VALUE;
        return CoroutineLauncher.runWithDelay(0L, null, this);
    }
}
