/*
 * An RxJava Scheduler.Worker that borrows a PooledWorker from the parent's queue of idle workers,
 * or makes and registers a new one, and runs scheduled tasks on it under a CompositeDisposable. On
 * dispose the tasks are cancelled and the PooledWorker goes back to the queue with an expiry of
 * now plus the parent's interval, either directly or, when CachedIoScheduler.releaseImmediately is
 * set, through this object's run scheduled on that worker. The disposed flag makes that release
 * happen once.
 */
package com.free.vpn.proxy.hotspot;

import io.reactivex.internal.disposables.EmptyDisposable;

import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public final class TimedQueueWorker extends Scheduler.Worker implements Runnable {
   public final AtomicBoolean disposed = new AtomicBoolean();
   public final TimedQueueCleaner parent;
   public final CompositeDisposable tasks;
   public final PooledWorker worker;

   public TimedQueueWorker(TimedQueueCleaner parent) {
      this.parent = parent;
      this.tasks = new CompositeDisposable();
      PooledWorker threadWorker;
      // Once the parent's cleaner is disposed, each new worker uses
      // CachedIoScheduler.shutdownWorker instead of drawing from the pool.
      if (parent.cleaner.isDisposed()) {
         threadWorker = CachedIoScheduler.shutdownWorker;
      } else {
         // reuse a cached worker if one is available, otherwise create a new one
         while (true) {
            // poll can return null when another thread takes the last worker between isEmpty and
            // poll; the loop then checks again and creates a new worker if the queue is now empty.
            if (!parent.queue.isEmpty()) {
               threadWorker = (PooledWorker) parent.queue.poll();
               if (threadWorker == null) {
                  continue;
               }
               break;
            }

            threadWorker = new PooledWorker(parent.threadFactory);
            // Only newly created workers are added to cleaner; reused ones were taken from the
            // queue.
            parent.cleaner.add(threadWorker);
            break;
         }
      }

      this.worker = threadWorker;
   }

   @Override
   public final void dispose() {
      // compareAndSet lets only the first dispose call release the worker; later calls do nothing.
      if (this.disposed.compareAndSet(false, true)) {
         this.tasks.dispose();
         if (CachedIoScheduler.releaseImmediately) {
            // Here the return to the queue happens in run, executed through the worker with zero
            // delay and passed no task composite.
            this.worker.scheduleActual(this, 0L, TimeUnit.NANOSECONDS, null);
         } else {
            TimedQueueCleaner parent = this.parent;
            parent.getClass();
            long now = System.nanoTime();
            long interval = parent.intervalNanos;
            PooledWorker threadWorker = this.worker;
            // For example, now at 1,000 ns with an interval of 60,000,000,000 ns gives an
            // expirationTime of 60,000,001,000 ns.
            threadWorker.expirationTime = now + interval;
            parent.queue.offer(threadWorker);
         }
      }

   }

   @Override
   public final boolean isDisposed() {
      return this.disposed.get();
   }

   @Override
   public final void run() {
      TimedQueueCleaner parent = this.parent;
      parent.getClass();
      long now = System.nanoTime();
      long interval = parent.intervalNanos;
      PooledWorker threadWorker = this.worker;
      threadWorker.expirationTime = now + interval;
      parent.queue.offer(threadWorker);
   }

   @Override
   public final Disposable schedule(Runnable runnable, long delay, TimeUnit unit) {
      Object result;
      // After dispose the task composite is disposed, so new tasks get EmptyDisposable and are not
      // scheduled.
      if (this.tasks.isDisposed()) {
         result = EmptyDisposable.INSTANCE;
      } else {
         result = this.worker.scheduleActual(runnable, delay, unit, this.tasks);
      }

      return (Disposable) result;
   }
}
