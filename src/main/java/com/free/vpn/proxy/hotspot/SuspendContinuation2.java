/*
 * Continuation for AsyncOperation.execute. Each resume stores the result, sets the top bit of
 * label and calls execute again with this continuation.
 */
package com.free.vpn.proxy.hotspot;

public final class SuspendContinuation2 extends InterceptedContinuationBase {
    public AsyncOperation target;
    public final AsyncOperation owner;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The lower bits of label are kept; for example, label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return AsyncOperation.execute(owner, this);
    }

    public SuspendContinuation2(AsyncOperation operation, InterceptedContinuationBase completion) {
        super(completion);
        this.owner = operation;
    }
}
