/*
 * Suspend lambda of three arguments that acts on an OfferController's state. Each invoke builds a
 * fresh copy bound to the caller's continuation and runs its body at once. The body returns Unit
 * in both variants without suspending, and the variant number picks which side effect runs.
 */
package com.free.vpn.proxy.hotspot;

import com.free.vpn.proxy.hotspot.data.model.discount.DiscountType;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function3;
import kotlin.reflect.KProperty;

import kotlinx.coroutines.flow.MutableStateFlow;

// variant 0 clears the loading flag; any other variant marks the mid-autumn promo timer as ended
public final class DiscountFlowLambda extends SuspendLambdaBase implements Function3 {
    public final int variant;
    public final OfferController state;

    public DiscountFlowLambda(OfferController discountState, Continuation continuation, int variant) {
        super(3, continuation);
        this.variant = variant;
        this.state = discountState;
    }

    @Override
    public final Object invoke(Object collector, Object error, Object continuationArg) {
        Continuation continuation = (Continuation) continuationArg;
        switch (this.variant) {
            case 0:
                return new DiscountFlowLambda(this.state, continuation, 0).invokeSuspend(Unit.INSTANCE);
            default:
                return new DiscountFlowLambda(this.state, continuation, 1).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.variant) {
            case 0: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if the resumed result holds a failure, so neither side effect runs
                // after an upstream error value.
                ResultKt.throwOnFailure(result);
                MutableStateFlow loading = this.state.isLoading;
                Object current;
                // Compare-and-set retry loop: it rereads and retries until the flow accepts the
                // swap, so a concurrent writer cannot make the update to false get lost.
                do {
                    current = loading.getValue();
                } while (!loading.compareAndSet(current, Boolean.FALSE));
                return Unit.INSTANCE;
            }
            default: {
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                // Only the MID_AUTUMN discount type writes the flag; for any other type this
                // variant does nothing and just returns Unit.
                if (this.state.discountType == DiscountType.MID_AUTUMN) {
                    PreferenceProperty preferenceProperty = this.state.settings.midAutumnPromoTimerEnded;
                    // The property metadata at index 38 is handed to the preference delegate as
                    // its KProperty argument, as a delegated setter expects.
                    KProperty property = SettingsStore3.delegatedProperties[38];
                    preferenceProperty.set(Boolean.TRUE, property);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
