package com.free.vpn.proxy.hotspot

import io.ktor.client.content.ProgressListener
import io.ktor.util.AttributeKey as KtorAttributeKey

/** The request attribute under which an upload progress listener rides (`onUpload` sets it). */
object AttributeKey {
    @JvmField
    val KEY = KtorAttributeKey<ProgressListener>("UploadProgressListenerAttributeKey")
}
