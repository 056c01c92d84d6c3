/*
 * Takes preferences and a url, records the url with a formatted trace text in AppFlows, writes a
 * log line and reports a WebViewRedirect event. Then, for each configured unit targeting the web
 * view whose pattern finds a match anywhere in the url, it reports a second event and launches a
 * coroutine with the unit, url, continuation and preferences.
 */
package com.free.vpn.proxy.hotspot

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Logs a web view redirect and starts handling for every web view unit whose pattern accepts the url. */
class WebViewRedirectHandler(@JvmField val host: BrowserConfigRepository, @JvmField val redirectSource: String?, @JvmField val config: ReviewSource, @JvmField val scope: CoroutineScope, @JvmField val continuation: CancellableContinuation<*>) : Function2<AppPreferences, String, Boolean> {
    override fun invoke(receiver: AppPreferences, url: String): Boolean {
        val traceId =
            """
            |${ContextUtils.formatTitle("Redirect")}
            |${label("Url")}: $url
        """.trimMargin()
        AppFlows.removeItem(OrderItem(traceId, url))
        LogHelper.log(AppScopes.defaultValue, "WebViewRedirect: url=$url")
        val analytics = host.analytics
        // The event's source is the redirect source, or the url itself when no source was given.
        MiscUtils.logEvent(analytics, "WebViewRedirect", redirectSource ?: url, url)
        for (unit in config.units) {
            if (unit.getTarget() == RedirectTarget.WEB_VIEW) {
                val pattern = unit.getUrlPattern()
                // Units without a pattern are skipped; containsMatchIn accepts a match anywhere in
                // the url, not only the whole url.
                if (pattern != null && pattern.containsMatchIn(url)) {
                    MiscUtils.logEvent(analytics, "ReceivedLinkFromWebView", redirectSource ?: url, url)
                    scope.launch(block = MultiTaskCoroutine2(unit, url, continuation, receiver, null, 2))
                }
            }
        }
        // Returns true whether or not any unit matched.
        return true
    }
}
