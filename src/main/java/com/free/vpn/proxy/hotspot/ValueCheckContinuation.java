/*
 * Coroutine lambda that takes a value and reports whether it counts as present. It yields false
 * only when the value is null and the owner channel is not yet closed for receiving, and true
 * otherwise. The two variants, 0 and 1, run the same logic, and create and invoke build a fresh
 * instance that keeps the variant.
 */
package com.free.vpn.proxy.hotspot;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;

public final class ValueCheckContinuation extends SuspendLambdaBase implements Function2 {

    public Object value;
    public final int variant;
    public final ChannelEndpoint owner;

    public ValueCheckContinuation(ChannelEndpoint owner, Continuation continuation, int variant) {
        // Arity 2 matches the two-argument invoke of Function2.
        super(2, continuation);
        this.variant = variant;
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        switch (variant) {
            case 0:
                ValueCheckContinuation inst = new ValueCheckContinuation(owner, continuation, 0);
                inst.value = value;
                return inst;
            default:
                ValueCheckContinuation instB = new ValueCheckContinuation(owner, continuation, 1);
                instB.value = value;
                return instB;
        }
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int variant = this.variant;
        Continuation k = (Continuation) p2;
        switch (variant) {
            case 0:
                // Each call gets a new instance bound to the argument and continuation, which then
                // runs at once with Unit as the resume result.
                return ((ValueCheckContinuation) create(p1, k)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((ValueCheckContinuation) create(p1, k)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object arg) {
        int variant = this.variant;
        boolean res = true;
        ChannelEndpoint owner = this.owner;
        switch (variant) {
            case 0: {
                Object v = this.value;
                CoroutineSingletons marker = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows when the resume argument carries a failure, before the value is
                // checked.
                ResultKt.throwOnFailure(arg);
                // For example, null with the channel still open gives false, null after close
                // gives true, and any non-null value gives true.
                if (v == null && !owner.isClosedForReceive()) {
                    res = false;
                }
                return res;
            }
            default: {
                Object v = this.value;
                CoroutineSingletons marker = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(arg);
                if (v == null && !owner.isClosedForReceive()) {
                    res = false;
                }
                return res;
            }
        }
    }
}
