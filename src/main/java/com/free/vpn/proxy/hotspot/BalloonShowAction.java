/*
 * Wraps a deferred Balloon show call as a Kotlin no-argument function: one constructor records an
 * edge alignment and the other a center alignment, and invoke later shows target against
 * anchorView with the stored offsets. The call is skipped if balloon has been destroyed by the
 * time invoke runs.
 */
package com.free.vpn.proxy.hotspot;

import android.view.View;

import com.skydoves.balloon.Balloon;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BalloonShowAction implements Function0 {
   // 0: aligned show, 1: centered show
   public final int kind;
   public final Balloon balloon;
   public final Balloon target;
   public final View anchorView;
   public final int xOffset;
   public final int yOffset;
   /**
    * Holds a BalloonAlignment when kind is 0 and a CenterAlignment when kind is 1; invoke casts it
    * back according to kind, so the two constructors are the only way to keep them matched.
    */
   public final Enum anchor;

   public BalloonShowAction(Balloon balloon, Balloon target, View anchorView, int xOffset, int yOffset, CenterAlignment anchor) {
      this.kind = 1;
      this.balloon = balloon;
      this.target = target;
      this.anchorView = anchorView;
      this.xOffset = xOffset;
      this.yOffset = yOffset;
      this.anchor = anchor;
   }

   public BalloonShowAction(Balloon balloon, Balloon target, BalloonAlignment anchor, View anchorView, int xOffset, int yOffset) {
      this.kind = 0;
      this.balloon = balloon;
      this.target = target;
      this.anchor = anchor;
      this.anchorView = anchorView;
      this.xOffset = xOffset;
      this.yOffset = yOffset;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            // The destroyed check is on balloon, not target; when it is set nothing is shown and
            // Unit is still returned.
            if (!this.balloon.destroyed) {
               // Branches on the enum's declaration position: 0 shows at start, 1 at end, 2 at
               // top, 3 at bottom; any other ordinal throws NoWhenBranchMatchedException, so a
               // fifth BalloonAlignment constant would need a branch here.
               int ordinal = ((BalloonAlignment) this.anchor).ordinal();
               int yOffset = this.yOffset;
               int xOffset = this.xOffset;
               View anchorView = this.anchorView;
               Balloon target = this.target;
               if (ordinal != 0) {
                  if (ordinal != 1) {
                     if (ordinal != 2) {
                        if (ordinal != 3) {
                           throw new NoWhenBranchMatchedException();
                        }
                        target.showAlignBottom(anchorView, xOffset, yOffset);
                     } else {
                        target.showAlignTop(anchorView, xOffset, yOffset);
                     }
                  } else {
                     target.showAlignEnd(anchorView, xOffset, yOffset);
                  }
               } else {
                  target.showAlignStart(anchorView, xOffset, yOffset);
               }
            }
            return Unit.INSTANCE;
         default:
            if (!this.balloon.destroyed) {
               CenterAlignment centerAlignment = (CenterAlignment) this.anchor;
               this.target.showAtCenter(this.anchorView, this.xOffset, this.yOffset, centerAlignment);
            }
            return Unit.INSTANCE;
      }
   }
}
