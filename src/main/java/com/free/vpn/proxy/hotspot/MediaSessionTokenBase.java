package com.free.vpn.proxy.hotspot;

import android.content.Context;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.support.v4.media.session.MediaSessionCompat;

/**
 * The base of MediaSessionTokenHolder: the media controller over a session token, on the platform's
 * MediaController that the token wraps.
 */
public class MediaSessionTokenBase {
    protected final MediaController mControllerFwk;

    public MediaSessionTokenBase(Context context, MediaSessionCompat.Token token) {
        mControllerFwk = new MediaController(context, (MediaSession.Token) token.getToken());
    }
}
