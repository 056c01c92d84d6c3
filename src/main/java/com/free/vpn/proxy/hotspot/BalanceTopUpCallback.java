/*
 * Adapts one of three static handlers on BalanceTopUpFragment to a Kotlin one-argument function,
 * so one class can serve as click, item-list and subscription-event callback; kind, fixed at
 * construction, picks the handler and the argument is cast to that handler's type.
 */
package com.free.vpn.proxy.hotspot;

import android.view.View;

import com.free.vpn.proxy.hotspot.ui.billing.account_balance.BalanceTopUpFragment;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BalanceTopUpCallback implements Function1 {
   public final int kind;
   public final BalanceTopUpFragment fragment;

   public BalanceTopUpCallback(BalanceTopUpFragment fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object value) {
      Object result;
      // Any kind other than 0 or 1 goes to the subscription-event handler, and every branch
      // returns Unit so the function always yields a value.
      switch (this.kind) {
         case 0:
            BalanceTopUpFragment.onViewClicked(this.fragment, (View) value); result = Unit.INSTANCE;
            break;
         case 1:
            BalanceTopUpFragment.onItemsLoaded(this.fragment, (List) value); result = Unit.INSTANCE;
            break;
         default:
            BalanceTopUpFragment.onSubscriptionEvent(this.fragment, (SubscriptionEvent) value); result = Unit.INSTANCE;
      }

      return result;
   }
}
