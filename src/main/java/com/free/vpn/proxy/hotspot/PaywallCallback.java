/*
 * Adapts PaywallSubscriptionsFragment's static handlers to one Function1. The kind picks the
 * handler, and invoke casts the event to the type that handler takes, then forwards it along with
 * the fragment. Kinds 0 through 6 map to fixed handlers, and any other kind goes to
 * onInfoBalloonClick. An event of the wrong type for the kind fails at the cast with
 * ClassCastException.
 */
package com.free.vpn.proxy.hotspot;

import android.view.View;

import com.free.vpn.proxy.hotspot.ui.billing.subscription.new_paywall.PaywallSubscriptionsFragment;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class PaywallCallback implements Function1 {
    public final int kind;
    public final PaywallSubscriptionsFragment fragment;

    public PaywallCallback(PaywallSubscriptionsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object event) {
        switch (kind) {
            case 0:
                return PaywallSubscriptionsFragment.withSelectedOrder(fragment, (PaymentConfig) event);
            case 1:
                return PaywallSubscriptionsFragment.onEventReceived(fragment, (SubscriptionEvent) event);
            case 2:
                return PaywallSubscriptionsFragment.onViewModelsChanged(fragment, (List) event);
            case 3:
                return PaywallSubscriptionsFragment.onPayMethodsChanged(fragment, (List) event);
            case 4:
                // The Boolean is unboxed, so a null event for kind 4 throws NullPointerException.
                return PaywallSubscriptionsFragment.onVipChanged(fragment, ((Boolean) event).booleanValue());
            case 5:
                return PaywallSubscriptionsFragment.onPayMethodClick(fragment, (ProcessingPayMethodItem) event);
            case 6:
                return PaywallSubscriptionsFragment.withSelectedItem(fragment, (PaymentConfig) event);
            default:
                return PaywallSubscriptionsFragment.onInfoBalloonClick(fragment, (View) event);
        }
    }
}
