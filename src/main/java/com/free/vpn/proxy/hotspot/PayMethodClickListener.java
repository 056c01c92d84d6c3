/*
 * Click listener that forwards a pay-method item click to the adapter, through the view-holder
 * handler that kind selects.
 */
package com.free.vpn.proxy.hotspot;

import android.view.View;

import com.free.vpn.proxy.hotspot.ui.billing.subscription.SubscriptionPayMethodsAdapter;

public final class PayMethodClickListener implements View.OnClickListener {
    final public SubscriptionPayMethodsAdapter adapter;
    final public ProcessingPayMethodItem item;
    final public int kind;

    @Override
    final public void onClick(View view) {
        // Kind 0 uses the dark view holder's handler, and any other value uses the default
        // holder's. Both receive the same adapter, item and clicked view.
        switch (this.kind) {
            case 0:
                SubscriptionPayMethodsAdapter.ItemDarkViewHolder.onItemClick(this.adapter, this.item, view);
                break;
            default:
                SubscriptionPayMethodsAdapter.ItemDefaultViewHolder.onItemClick(this.adapter, this.item, view);
                break;
        }
    }

    public PayMethodClickListener(SubscriptionPayMethodsAdapter subscriptionPayMethodsAdapter, ProcessingPayMethodItem ProcessingPayMethodItem, int i) {
        this.kind = i;
        this.adapter = subscriptionPayMethodsAdapter;
        this.item = ProcessingPayMethodItem;
    }
}
