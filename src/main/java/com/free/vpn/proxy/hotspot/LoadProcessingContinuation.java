package com.free.vpn.proxy.hotspot;

/**
 * Continuation for ProcessingOrchestrator.loadProcessing. On resume it stores the result, sets the
 * top bit of lead, and calls loadProcessing with null and itself.
 */
public final class LoadProcessingContinuation extends Continuation2 {
    public String label;
    final public ProcessingOrchestrator owner;
    public int lead;
    public Object result;

    public LoadProcessingContinuation(ProcessingOrchestrator processingOrchestrator, Continuation2 continuation) {
        super(continuation);
        this.owner = processingOrchestrator;
    }

    @Override
    final public Object invokeSuspend(Object obj) {
        this.result = obj;
        this.lead |= Integer.MIN_VALUE;
        return this.owner.loadProcessing(null, this);
    }
}
