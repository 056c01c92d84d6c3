/*
 * Adapts three static handlers on ShareFragment to a Kotlin one-argument function: kind 0 takes a
 * clicked View, kind 1 and every higher kind take a String, and the handler's own return value is
 * passed back.
 */
package com.free.vpn.proxy.hotspot;

import android.view.View;

import com.free.vpn.proxy.hotspot.ui.main.share.ShareFragment;

import kotlin.jvm.functions.Function1;

public final class FragmentCallback implements Function1 {
   public final int kind;
   public final ShareFragment fragment;

   public FragmentCallback(ShareFragment fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object value) {
      Object result;
      // Every kind above 1, and any negative kind, goes to onTextResult.
      switch (this.kind) {
         case 0:
            result = ShareFragment.onViewClicked(this.fragment, (View) value);
            break;
         case 1:
            result = ShareFragment.onTextReceived(this.fragment, (String) value);
            break;
         default:
            result = ShareFragment.onTextResult(this.fragment, (String) value);
      }

      return result;
   }
}
