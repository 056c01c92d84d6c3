/*
 * Routes clicks to one of two static handlers on StartTutorialFragment: kind 0 to onPrimaryClicked
 * and every other kind to onSecondaryClicked, passing the fragment and the clicked view.
 */
package com.free.vpn.proxy.hotspot;

import android.view.View;

import com.free.vpn.proxy.hotspot.ui.main.tutorial.StartTutorialFragment;

public final class StartTutorialClickListener implements View.OnClickListener {
   public final int kind;
   public final StartTutorialFragment fragment;

   public StartTutorialClickListener(StartTutorialFragment fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      switch (this.kind) {
         case 0:
            StartTutorialFragment.onPrimaryClicked(this.fragment, view);
            break;
         default:
            StartTutorialFragment.onSecondaryClicked(this.fragment, view);
      }

   }
}
