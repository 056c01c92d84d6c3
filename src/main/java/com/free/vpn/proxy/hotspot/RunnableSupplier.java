package com.free.vpn.proxy.hotspot;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;


public final class RunnableSupplier implements Function0 {
   public final int kind;
   public final Runnable task;

   public RunnableSupplier(Runnable task, int kind) {
      this.kind = kind;
      this.task = task;
   }

   @Override
   public final Object invoke() {
      int kind = this.kind;
      // Kind 0 is RoomDatabase.runInTransaction's body, every other kind coroutines-rx2's scheduled
      // task: each runs the task and returns Unit.
      switch(kind) {
      case 0:
         this.task.run();
         return Unit.INSTANCE;
      default:
         this.task.run();
         return Unit.INSTANCE;
      }
   }
}
