package com.free.vpn.proxy.hotspot

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/** A Glide target that hands the loaded bitmap, or the load failure, to the waiting coroutine. */
class BitmapResumeTarget(private val continuation: Continuation<Bitmap>) : CustomTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        continuation.resume(resource)
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        continuation.resumeWithException(IOException("Failed to load the image"))
    }

    override fun onLoadCleared(placeholder: Drawable?) {
    }
}
