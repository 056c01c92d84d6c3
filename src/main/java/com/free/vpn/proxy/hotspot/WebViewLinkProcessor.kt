package com.free.vpn.proxy.hotspot

import kotlinx.coroutines.CancellableContinuationImpl

class WebViewLinkProcessor(
    private val config: ReviewSource,
    private val url: String,
    private val initialView: LoadedWebView,
    private val analytics: BrowserConfigRepository,
    private val cancellable: CancellableContinuationImpl<Any?>,
) {

    suspend fun process() {
        val targetUrl = url
        var webView = initialView
        val tracker = analytics
        val continuation = cancellable

        // Units run in order. Non-script targets and units whose URL pattern does not match
        // targetUrl are skipped.
        config.getUnits().forEach { unit ->
            if (unit.target !is ScriptTarget) return@forEach

            val regex = unit.urlRegex()
            if (regex != null && !regex.a(targetUrl)) return@forEach

            val script = (unit.target as ScriptTarget).script
            val extractor = unit.linkExtractor()
            // The script runs in the current view. A result that is not a String throws
            // ClassCastException.
            val raw = (DefaultWebViewRequester.awaitResult(ScriptEvaluation(2, webView, script)) as String).m0('"')
            val extracted = extractor(raw) as String

            // The redirect and logging happen for every evaluated unit, even with no link found.
            DefaultWebViewRequester.performRedirect(script, targetUrl, extracted)
            BrowserConfigRepository.logJsAttempt(tracker, AppScopes.defaultValue, targetUrl, script, extracted)

            // The text "null" counts as no link.
            if (extracted != "null" && !extracted.Q()) {
                CommonUtils.logEvent(tracker.events, "ReceivedLinkFromWebView", targetUrl, extracted, 8)
                ContinuationUtils.resumeWithValue(continuation, extracted)
                // Once a link is found, the view must be a WebViewController, or the cast throws.
                val loadingView = webView as WebViewController
                loadingView.startLoading()
                webView = loadingView
            }
        }
    }
}
