package com.free.vpn.proxy.hotspot;

/**
 * Continuation for FlagHandler.handle. On resume it stores the result, sets the top bit of label,
 * and calls handle again with false and itself.
 */
public final class FlagContinuation extends Continuation2 {
    public boolean flag;
    final public FlagHandler owner;
    public int label;
    public Object result;

    public FlagContinuation(FlagHandler flagHandler, Continuation2 continuation) {
        super(continuation);
        this.owner = flagHandler;
    }

    @Override
    final public Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.handle(false, this);
    }
}
