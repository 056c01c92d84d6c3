/*
 * Its fields keep the loop locals of checkOrder between suspensions: the iterator, the index, the
 * current flow, the model and the collector. label records where that method stopped, so
 * checkOrder can continue its loop from the same step.
 */
package com.free.vpn.proxy.hotspot;

import java.util.Iterator;

/**
 * Holds state for a suspended run of EngineProcessing.checkOrder across resumptions.
 */
public final class CoroutineState extends InterceptedContinuationBase {

    public final EngineProcessing owner;

    public Object result;
    public int label;
    public ActionContext collector;
    public ProcessingModel state;
    public Iterator iterator;
    public ActionRequest flow;
    public int index;
    public boolean started;

    public CoroutineState(EngineProcessing task16, InterceptedContinuationBase interceptedContinuationBase) {
        super(interceptedContinuationBase);
        this.owner = task16;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // flag the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        // The arguments are placeholders; checkOrder is entered with this frame, whose high label
        // bit has just been set.
        return owner.checkOrder(null, null, null, false, this);
    }
}
