package com.free.vpn.proxy.hotspot;

import androidx.room.RoomDatabase;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.rx2.RxSchedulerKt;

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
      // Kind 0 goes through RoomDatabase.d; every other kind goes through RxSchedulerKt.a.
      switch(kind) {
      case 0:
         return RoomDatabase.d(this.task);
      default:
         return RxSchedulerKt.a(this.task);
      }
   }
}
