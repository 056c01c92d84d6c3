/*
 * Glide target that keeps the loaded bitmap and posts itself to the handler as message 1 at a
 * fixed time, so the handler can read the bitmap from the message object. Clearing the load drops
 * the stored bitmap.
 */
package com.free.vpn.proxy.hotspot;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class BitmapHandlerTarget extends CustomTarget<Bitmap> {

    public Bitmap resource;
    public final Handler handler;
    public final int messageWhat;
    /**
     * Absolute time in milliseconds on the uptime clock when the message is delivered, not a
     * delay.
     */
    public final long uptimeMillis;

    public BitmapHandlerTarget(Handler handler, int messageWhat, long uptimeMillis) {
        this.handler = handler;
        this.messageWhat = messageWhat;
        this.uptimeMillis = uptimeMillis;
    }

    @Override
    public final void onLoadCleared(Drawable placeholder) {
        this.resource = null;
    }

    @Override
    public final void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        this.resource = (Bitmap) resource;
        Handler handler = this.handler;
        handler.sendMessageAtTime(handler.obtainMessage(1, this), this.uptimeMillis);
    }
}
