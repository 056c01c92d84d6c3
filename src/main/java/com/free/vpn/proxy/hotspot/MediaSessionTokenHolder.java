/*
 * Builds a MediaSessionTokenBase from a context and a session token. It adds no fields or
 * behaviour of its own.
 */
package com.free.vpn.proxy.hotspot;

import android.content.Context;
import android.support.v4.media.session.MediaSessionCompat;

public final class MediaSessionTokenHolder extends MediaSessionTokenBase {

	public MediaSessionTokenHolder(Context context, MediaSessionCompat.Token token) {
		super(context, token);
	}
}
