/*
 * Listens to the orientation sensor at normal delay but acts on the display rotation, not on the
 * angle it is passed. On each event, if config has both a window manager and a scanner holder, it
 * reads the default display's rotation. When that differs from config.rotation, it stores the new
 * rotation and posts a task for the holder 250 ms later. config.rotation is the state shared
 * between events.
 */
package com.free.vpn.proxy.hotspot;

import android.content.Context;
import android.hardware.SensorManager;
import android.view.Display;
import android.view.OrientationEventListener;
import android.view.WindowManager;

import com.journeyapps.barcodescanner.BarcodeView;

public final class ScannerOrientationListener extends OrientationEventListener {
	public final MacKeyConfig config;

	public ScannerOrientationListener(MacKeyConfig config, Context context) {
		super(context, SensorManager.SENSOR_DELAY_NORMAL);
		this.config = config;
	}

	@Override
	public final void onOrientationChanged(int ignored) {
		final MacKeyConfig config = this.config;
		final WindowManager windowManager = (WindowManager) config.windowManager;
		final ScannerHolder holder = (ScannerHolder) config.scannerHolder;
		// If either reference is still null, the event is ignored.
		if (windowManager != null && holder != null) {
			final Display display = windowManager.getDefaultDisplay();
			final int rotation = display.getRotation();
			// Comparing with the stored rotation means one post per change and not one per sensor
			// tick. For example, going from 0 to 1 posts once, and later events still at 1 post
			// nothing.
			if (rotation != config.rotation) {
				config.rotation = rotation;
				BarcodeView cameraView = (BarcodeView) holder.view;
				cameraView.c.postDelayed(new com.appsflyer.a(holder, 6), 250L);
			}
		}
	}
}
