/*
 * Holds one Scheduler3 taken from MainThread2.mainExecutor when the class initializes. A null
 * value stops class initialization with a NullPointerException.
 */
package com.free.vpn.proxy.hotspot;

import io.reactivex.exceptions.Exceptions;

public abstract class SchedulerHolder {

  public static final Scheduler3 scheduler;

  static {
    Scheduler3 sch;
    try {
      sch = MainThread2.mainExecutor;
      if (sch == null) {
        throw new NullPointerException("Scheduler Callable returned null");
      }
    } catch (Throwable ex) {
      // Exceptions.propagate rethrows runtime exceptions and errors as they are. Any other
      // throwable is wrapped in a RuntimeException.
      throw Exceptions.propagate(ex);
    }
    scheduler = sch;
  }

  public static Scheduler3 getScheduler() {
    if (scheduler == null) {
      throw new NullPointerException("scheduler == null");
    }
    return scheduler;
  }
}
