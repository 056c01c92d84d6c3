package com.free.vpn.proxy.hotspot;

/**
 * Continuation for LoadStateSuspendLambda.load. On resume it stores the result, sets the top bit
 * of label, and calls load with null and itself; savedLoader and request are kept for load to use.
 */
public final class ProcessingContinuation extends Continuation2 {
    public LoadStateSuspendLambda savedLoader;
    final public LoadStateSuspendLambda owner;
    public FetchRequest request;
    public int label;
    public Object result;

    public ProcessingContinuation(LoadStateSuspendLambda processingLoader, Continuation2 continuation) {
        super(continuation);
        this.owner = processingLoader;
    }

    @Override
    final public Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.load(null, this);
    }
}
