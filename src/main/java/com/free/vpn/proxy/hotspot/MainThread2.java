/*
 * One shared Scheduler3, built at class load on a Handler for the main Looper.
 */
package com.free.vpn.proxy.hotspot;

import android.os.Handler;
import android.os.Looper;

public abstract class MainThread2 {
	public static final Scheduler3 mainExecutor = new Scheduler3(new Handler(Looper.getMainLooper()));

}
