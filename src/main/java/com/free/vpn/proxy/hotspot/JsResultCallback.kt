package com.free.vpn.proxy.hotspot

import android.webkit.ValueCallback
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/** Resumes the waiting coroutine with the result of a script run in a WebView. */
class JsResultCallback(val continuation: CancellableContinuation<String>) : ValueCallback<String> {
    override fun onReceiveValue(value: String) {
        continuation.resume(value)
    }
}
