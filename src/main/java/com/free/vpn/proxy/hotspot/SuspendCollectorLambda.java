/*
 * Three-argument suspend lambda with two variants, chosen by which constructor was used. In
 * variant 0, invoke takes a request builder, outgoing content and a continuation. It builds a
 * fresh lambda holding the builder and runs its body, which throws ClassCastException when the
 * builder's attributes hold AttributeKey.KEY. In variant 1, the lambda holds an AtomicFlagHolder,
 * and invoke builds a fresh lambda on that holder whose body sets the holder's active flag to
 * false. Every invoke runs the body on a new instance, so the receiver's payload is never changed
 * by a call.
 */
package com.free.vpn.proxy.hotspot;

import io.ktor.client.request.HttpRequestBuilder;
import io.ktor.http.content.OutgoingContent;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.flow.FlowCollector;

public final class SuspendCollectorLambda extends SuspendLambdaBase implements Function3 {
    public final int variant;
    public Object payload;

    /**
     * Always builds variant 1 with arity 3 and stores the holder as its payload.
     */
    public SuspendCollectorLambda(AtomicFlagHolder flagHolder, Continuation continuation) {
        super(3, continuation);
        variant = 1;
        payload = flagHolder;
    }

    /**
     * Builds variant 0 with a caller-supplied arity; payload stays null until invoke sets it.
     */
    public SuspendCollectorLambda(int arity, Continuation continuation) {
        super(arity, continuation);
        this.variant = 0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (variant) {
            case 0: {
                HttpRequestBuilder builder = (HttpRequestBuilder) obj;
                OutgoingContent content = (OutgoingContent) obj2;
                Continuation continuation = (Continuation) obj3;
                SuspendCollectorLambda lambda = new SuspendCollectorLambda(3, continuation);
                lambda.payload = builder;
                lambda.invokeSuspend(Unit.INSTANCE);
                // Variant 0's invoke returns null whenever the body does not throw.
                return null;
            }
            default: {
                FlowCollector collector = (FlowCollector) obj;
                Throwable error = (Throwable) obj2;
                Continuation continuation = (Continuation) obj3;
                SuspendCollectorLambda suspended = new SuspendCollectorLambda((AtomicFlagHolder) payload, continuation);
                // Variant 1 returns whatever its body returns, which is Unit.
                return suspended.invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (variant) {
            case 0: {
                HttpRequestBuilder builder = (HttpRequestBuilder) payload;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if obj is a failed Result. Both invoke paths pass Unit, so this passes
                // for them.
                ResultKt.throwOnFailure(obj);
                if (builder.getAttributes().getOrNull(AttributeKey.KEY) != null) {
                    throw new ClassCastException();
                } else {
                    return null;
                }
            }
            default: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                ((AtomicFlagHolder) payload).getActive().set(false);
                return Unit.INSTANCE;
            }
        }
    }
}
