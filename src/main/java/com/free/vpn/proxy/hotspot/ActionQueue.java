/*
 * Keeps a FIFO of batches, each pairing a source list, a target and a list of actions. enqueue
 * appends a batch and starts processNext only when no batch is marked running. processNext polls
 * the head, sets running and busy, emits the current state through eventSink, then schedules a
 * QueueRunnable for that batch on the scheduler's handler after RETRY_DELAY_MILLIS.
 */
package com.free.vpn.proxy.hotspot;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class ActionQueue {
    /**
     * Equals 1200 ms, since converting a millisecond count to milliseconds returns it unchanged.
     */
    public static final int RETRY_DELAY_MILLIS = ((int) TimeUnit.MILLISECONDS.toMillis(1200));
    public boolean busy;
    public final ActionSink eventSink;
    public final ActionSink errorSink;
    public final TaskScheduler scheduler;
    public final LinkedList queue = new LinkedList();
    public boolean running = false;
    public List pending = new ArrayList();

    public ActionQueue(ActionSink outputSink, ActionSink outputError, TaskScheduler scheduler) {
        this.eventSink = outputSink;
        this.errorSink = outputError;
        this.scheduler = scheduler;
    }

    /**
     * While running is true the new batch only waits in the queue and processNext is not called
     * from here.
     */
    public final void enqueue(List sourceObjectList, ActionTarget target, QueueAction... actions) {
        QueuedBatch o = new QueuedBatch(sourceObjectList, target, Arrays.asList(actions));
        queue.add(o);
        if (!running) {
            processNext();
        }
    }

    public final void dispatchPending() {
       // The emitted state pairs the pending list with the busy flag as they stand at this moment.
       QueueState eventEmit = new QueueState(ListUtils.snapshot(pending), busy);
       eventSink.onAction(eventEmit);
    }

    public final void processNext() {
        QueuedBatch next = (QueuedBatch) queue.poll();
        // An empty queue leaves running and busy unchanged and schedules nothing.
        if (next != null) {
            running = true;
            busy = true;
            dispatchPending();
            QueueRunnable pface = new QueueRunnable(
                    2,
                    ActionQueue.this,
                    false,
                    next
            );
            DelayedRunner disposable = new DelayedRunner(scheduler.handler, pface, RETRY_DELAY_MILLIS);
            disposable.start();
        }
    }

}
