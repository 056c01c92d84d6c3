package com.free.vpn.proxy.hotspot

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The page session's coroutine that [WebPageLoader.startLoading] launches (kind 19, the only kind a
 * file names): it drops the loader's callbacks, then stops and destroys its WebView.
 */
class DispatchingSuspendLambda(
    private val kind: Int,
    private val target: Any,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val loader = target as WebPageLoader
        loader.onLoaded = null
        loader.onFailed = null
        loader.onUpdated = null
        loader.webView?.let { it.stopLoading(); it.destroy() }
        loader.webView = null
    }
}
