/*
 * Holds suspended state for runLocked, including a Mutex and an int state slot that this class
 * itself never reads or writes.
 */
package com.free.vpn.proxy.hotspot;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.sync.Mutex;

public final class MutexLockContinuation extends Continuation2 {
    public Object result;
    public int label;
    public Mutex mutex;
    public int state;
    public final ProcessingManager owner;

    public MutexLockContinuation(final ProcessingManager owner, final Continuation2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        final Object runLocked = this.owner.runLocked(this);
        Object boxed;
        // The suspension marker is returned unchanged so the caller sees the suspension; any other
        // result is boxed through ResultBoxes first.
        if (runLocked == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            boxed = runLocked;
        }
        else {
            boxed = ResultBoxes.box(runLocked);
        }
        return boxed;
    }
}
