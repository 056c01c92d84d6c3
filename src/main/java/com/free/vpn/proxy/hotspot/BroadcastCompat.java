/*
 * Static broadcast helpers: one sends an intent with an options bundle, and one turns on identity
 * sharing in a BroadcastOptions.
 */
package com.free.vpn.proxy.hotspot;

import android.app.BroadcastOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Static helpers for sending broadcasts with {@link BroadcastOptions}.
 */
public abstract class BroadcastCompat {

	public static void doNothing() {
	}

	public static void sendBroadcastWithOptions(Context context, Intent intent, Bundle options) {
		// The null permission argument means receivers need no permission to get this broadcast.
		context.sendBroadcast(intent, null, options);
	}

	public static BroadcastOptions enableShareIdentity(BroadcastOptions broadcastOptions) {
		return broadcastOptions.setShareIdentityEnabled(true);
	}

}
