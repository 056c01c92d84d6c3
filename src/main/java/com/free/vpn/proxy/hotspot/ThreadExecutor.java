/*
 * Executor that hands each Runnable either to an Android Handler's queue (kind 0) or to the
 * Choreographer's next frame callback (any other kind); the target's type must match the kind or
 * the cast fails.
 */
package com.free.vpn.proxy.hotspot;

import android.os.Handler;
import android.view.Choreographer;


import java.util.concurrent.Executor;

public final class ThreadExecutor implements Executor {
   public final int kind;
   public final Object target;

   public ThreadExecutor(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void execute(Runnable runnable) {
      int kind = this.kind;
      switch(kind) {
      case 0:
         ((Handler)this.target).post(runnable);
         break;
      default:
         ((Choreographer)this.target).postFrameCallback(new FrameCallbackAdapter(runnable, 1));
         break;
      }

   }
}
