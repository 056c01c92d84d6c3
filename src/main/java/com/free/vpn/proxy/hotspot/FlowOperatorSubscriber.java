/*
 * Adds nothing of its own; the source and scheduler context go straight to the JsonCodec
 * constructor.
 */
package com.free.vpn.proxy.hotspot;

public final class FlowOperatorSubscriber extends JsonCodec {

    public FlowOperatorSubscriber(FlowSource flowSource, SchedulerContext schedulerContext) {
        super(flowSource, schedulerContext);
    }
}
