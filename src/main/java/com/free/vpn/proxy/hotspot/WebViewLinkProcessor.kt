package com.free.vpn.proxy.hotspot

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class WebViewLinkProcessor(
    private val config: ReviewSource,
    private val url: String,
    private val initialView: AppPreferences,
    private val analytics: BrowserConfigRepository,
    private val cancellable: CancellableContinuation<Any?>,
) {

    suspend fun process() {
        val targetUrl = url
        var webView = initialView
        val tracker = analytics
        val continuation = cancellable

        // Units run in order. Non-script targets and units whose URL pattern does not match
        // targetUrl are skipped.
        config.units.forEach { unit ->
            if (unit.getTarget() !is ScriptTarget) return@forEach

            val regex = unit.getUrlPattern()
            if (regex != null && !regex.containsMatchIn(targetUrl)) return@forEach

            val script = (unit.getTarget() as ScriptTarget).script
            val extractor = unit.getHandler()
            // The script runs in the current view. A result that is not a String throws
            // ClassCastException.
            val raw = (StorageSuspendAction(webView, script, StorageSuspendAction.LOAD_VIEW_LIFT)() as String).trim('"')
            val extracted = extractor(raw) as String

            // The trace and logging happen for every evaluated unit, even with no link found.
            ResultBoxes.traceScript(script, targetUrl, extracted)
            tracker.logJsAttempt(AppScopes.defaultValue, targetUrl, script, extracted)

            // The text "null" counts as no link.
            if (extracted != "null" && !extracted.isBlank()) {
                MiscUtils.logEvent(tracker.analytics, "ReceivedLinkFromWebView", targetUrl, extracted)
                if (continuation.isActive) continuation.resume(extracted)
                // Once a link is found, the view must be a WebPageLoader, or the cast throws.
                val loadingView = webView as WebPageLoader
                loadingView.startLoading()
                webView = loadingView
            }
        }
    }
}
