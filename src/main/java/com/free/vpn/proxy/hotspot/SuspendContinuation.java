/*
 * Resumes a suspended StringPref.process call. It stores the incoming result, sets the top bit of
 * label and calls process again with itself.
 */
package com.free.vpn.proxy.hotspot;

public final class SuspendContinuation extends Continuation2 {
    public Object result;
    public int label;

    public final StringPref owner;

    public SuspendContinuation(StringPref dataStorePreferences, Continuation2 continuation) {
        super(continuation);
        this.owner = dataStorePreferences;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is ORed in, so the low bits of label are kept for process to read.
        this.label |= Integer.MIN_VALUE;
        return this.owner.process(null, null, this);
    }
}
