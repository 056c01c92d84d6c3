/*
 * Each static wrapper makes exactly one platform call: it builds a version-1 remote-entry slice
 * spec, marks a view as an accessibility heading, creates a precomputed-text params builder, or
 * tests a slice hint.
 */
package com.free.vpn.proxy.hotspot;

import android.app.slice.SliceItem;
import android.app.slice.SliceSpec;
import android.text.PrecomputedText;
import android.text.TextPaint;
import android.view.View;

/**
 * Static wrappers around newer platform API calls.
 */
public abstract class ApiCompat {

	public static SliceSpec createRemoteEntrySpec() {
		return new SliceSpec("RemoteEntry", 1);
	}

	public static void enableHeading(View view) {
		view.setAccessibilityHeading(true);
	}

	public static PrecomputedText.Params.Builder createParamsBuilder(TextPaint paint) {
		return new PrecomputedText.Params.Builder(paint);
	}

	/**
	 * True only when the slice item carries the credentials remote-entry pending-intent hint.
	 */
	public static boolean isPendingIntentItem(SliceItem sliceItem) {
		return sliceItem.hasHint("androidx.credentials.provider.remoteEntry.SLICE_HINT_PENDING_INTENT");
	}
}
