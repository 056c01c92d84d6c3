/*
 * Coroutine continuation for ConfigSyncer.refreshAssets: on resume it stores the result and calls
 * refreshAssets again with itself, passing back the suspension marker or boxing the final value.
 */
package com.free.vpn.proxy.hotspot;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SuspendWrapper extends Continuation2 {
    public final ConfigSyncer owner;
    public Object result;
    public int label;

    public SuspendWrapper(ConfigSyncer configSyncer, Continuation2 continuation2) {
        super(continuation2);
        this.owner = configSyncer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label, e.g. label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        obj = this.owner.refreshAssets(this);
        if (obj == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return obj;
        }
        return ResultBoxes.box(obj);
    }
}
