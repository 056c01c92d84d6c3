/*
 * Reports whether the device has an active connected network and registers or unregisters for
 * connectivity changes away from the calling thread. register and unregister each post a
 * ConnectivityRegistrar task to AsyncTask's serial executor, so those tasks run one at a time in
 * submission order. The registered and connected flags are volatile so a write on one thread is
 * seen by others.
 */
package com.free.vpn.proxy.hotspot;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.util.Log;

import java.util.concurrent.Executor;

public final class ConnectivityMonitor implements Registrable {
   public static final Executor EXECUTOR = AsyncTask.SERIAL_EXECUTOR;
   public volatile boolean registered;
   public volatile boolean connected;
   public final StateChangeReceiver receiver = new StateChangeReceiver(this, 2);
   public final Context context;
   public final ServiceSupplier connectivityManagerProvider;
   public final ListenerDispatcher listener;

   public ConnectivityMonitor(Context context, ServiceSupplier connectivityManagerProvider, ListenerDispatcher listener) {
      // The application context is kept so the monitor does not hold on to a shorter-lived caller
      // context.
      this.context = context.getApplicationContext();
      this.connectivityManagerProvider = connectivityManagerProvider;
      this.listener = listener;
   }

   public final boolean isNetworkConnected() {
      NetworkInfo networkInfo;
      try {
         networkInfo = ((ConnectivityManager) this.connectivityManagerProvider.get()).getActiveNetworkInfo();
      } catch (RuntimeException e) {
         if (Log.isLoggable("ConnectivityMonitor", 5)) {
            Log.w("ConnectivityMonitor", "Failed to determine connectivity status when connectivity changed", e);
         }

         return true;
      }

      // A null NetworkInfo means there is no active network and is reported as disconnected.
      if (networkInfo != null && networkInfo.isConnected()) {
         return true;
      } else {
         return false;
      }
   }

   @Override
   public final boolean register() {
      ConnectivityRegistrar registrar = new ConnectivityRegistrar(this, 0);
      EXECUTOR.execute(registrar);
      // Returns true at once, before the queued registration has run.
      return true;
   }

   @Override
   public final void unregister() {
      ConnectivityRegistrar registrar = new ConnectivityRegistrar(this, 1);
      EXECUTOR.execute(registrar);
   }
}
