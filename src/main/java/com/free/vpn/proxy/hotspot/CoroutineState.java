package com.free.vpn.proxy.hotspot;

import java.util.Iterator;

/**
 * Holds state for a suspended run of ProcessingCheck.execute across resumptions.
 */
public final class CoroutineState extends InterceptedContinuationBase {

    public final ProcessingCheck owner;

    public Object result;
    public int label;
    public ActionContext collector;
    public ProcessingModel state;
    public Iterator iterator;
    public ActionRequest flow;
    public int index;
    public boolean started;

    public CoroutineState(ProcessingCheck task16, InterceptedContinuationBase interceptedContinuationBase) {
        super(interceptedContinuationBase);
        this.owner = task16;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // flag the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        // The null arguments are placeholders; execute resumes from the fields stored in this
        // object.
        return owner.execute(null, null, null, false, this);
    }
}
