/*
 * Flowable operator with two modes fixed by the constructor used. Mode 0 wraps each subscriber in
 * a MappingSubscriber with the ItemMapper; mode 1 wraps it in a scheduled subscriber that uses a
 * fresh worker from the TaskScheduler. In both modes the wrapper, not the original subscriber, is
 * passed to upstream.d.
 */
package com.free.vpn.proxy.hotspot;

import io.reactivex.FlowableSubscriber;
import io.reactivex.Scheduler;

public final class FlowableSchedulerOperator extends AbstractFlowable {

    public final int mode;

    /**
     * Holds an ItemMapper in mode 0 and a TaskScheduler in mode 1; e casts it according to mode.
     */
    public final Object source;

    public final int bufferSize;

    @Override
    public final void e(FlowableSubscriber subscriber) {
        switch( mode ) {
            case 0:
                final MappingSubscriber parent = new MappingSubscriber(subscriber, (ItemMapper)source, bufferSize);
                this.upstream.d(parent);
                break;
            default:
                TaskScheduler scheduler = (TaskScheduler)source;
                // Created inside e for each subscription, so separate subscribers never share a
                // worker.
                Scheduler.Worker worker = scheduler.createWorker();
                if (subscriber instanceof ConditionalFlowSubscriber) {
                    this.upstream.d(new ConditionalScheduledSubscriber((ConditionalFlowSubscriber) subscriber, worker, bufferSize));
                } else {
                    this.upstream.d(new ScheduledSubscriber(subscriber, worker, bufferSize));
                }
                break;
        }
    }

    public FlowableSchedulerOperator(SourceFlowable upstream, TaskScheduler scheduler, int bufferSize) {
        super(upstream);
        mode = 1;
        this.source = scheduler;
        this.bufferSize = bufferSize;
    }

    public FlowableSchedulerOperator(FlowableSchedulerOperator upstream, ItemMapper mapper ) {
        super( upstream );
        mode = 0;
        this.source = mapper;
        // The mapping mode takes no buffer size from the caller, so Integer.MAX_VALUE is used.
        bufferSize = Integer.MAX_VALUE;
    }

}
