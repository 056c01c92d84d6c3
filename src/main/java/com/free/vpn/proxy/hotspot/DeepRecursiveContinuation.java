/*
 * Keeps the state of one EncodableVector.readObject call across suspension. The fields hold its
 * working values between resumptions, and invokeSuspend re-enters readObject with this same
 * continuation.
 */
package com.free.vpn.proxy.hotspot;

import java.util.LinkedHashMap;

import kotlin.DeepRecursiveScope;

public final class DeepRecursiveContinuation extends InterceptedContinuationBase {
    public EncodableVector stack;
    public int label;
    public Object result;
    public String key;
    public int index;
    public LinkedHashMap seen;
    public DeepRecursiveScope scope;
    public final EncodableVector owner;

    public DeepRecursiveContinuation(EncodableVector vector, ResumableContinuation completion) {
        super(completion);
        this.owner = vector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks label with its sign bit before re-entering readObject, after the incoming result
        // has been stored.
        this.label |= Integer.MIN_VALUE;
        return EncodableVector.readObject(this.owner, null, this);
    }
}
