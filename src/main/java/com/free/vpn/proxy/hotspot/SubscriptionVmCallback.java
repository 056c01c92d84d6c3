/*
 * Lets one class stand for five SubscriptionVM callbacks, so the view model can hand out function
 * objects that route each value to the matching static handler.
 */
package com.free.vpn.proxy.hotspot;

import com.free.vpn.proxy.hotspot.ui.billing.subscription.SubscriptionVM;

import kotlin.jvm.functions.Function1;

/**
 * Forwards its argument to one of the {@link SubscriptionVM} callbacks, chosen by {@code kind}.
 */
public final class SubscriptionVmCallback implements Function1 {
    public final int kind;
    public final SubscriptionVM receiver;

    public SubscriptionVmCallback(SubscriptionVM viewModel, int kind) {
        this.kind = kind;
        receiver = viewModel;
    }

    @Override
    public final Object invoke(Object item) {
        // Kind 0 expects a PaymentConfig, kind 1 a MainVmState, and kinds 2 and 3 a Throwable; any
        // other kind goes to handleFailure. An item of the wrong type fails the cast with
        // ClassCastException.
        switch (kind) {
            case 0:
                return SubscriptionVM.onPaymentConfig(receiver, (PaymentConfig) item);
            case 1:
                return SubscriptionVM.onMainVmState(receiver, (MainVmState) item);
            case 2:
                return SubscriptionVM.handleThrowable(receiver, (Throwable) item);
            case 3:
                return SubscriptionVM.handleError(receiver, (Throwable) item);
            default:
                return SubscriptionVM.handleFailure(receiver, (Throwable) item);
        }
    }
}
