package com.free.vpn.proxy.hotspot

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.delay

class TriggerRunCoroutine(
    private val source: ReviewSource,
    private val url: String,
    private val session: AppPreferences,
    private val logger: BrowserConfigRepository,
    private val cancellable: CancellableContinuation<String>
) {
    /**
     * Waits one second, then walks every unit in order. Only units whose target is a ScriptTarget
     * can produce a link and resume the continuation.
     */
    suspend fun run() {
            delay(1000L)

            for (unit in source.units) {
                if (unit.getTarget() is ScriptTarget) {
                    val regex = unit.getUrlPattern()
                    // A unit without a URL pattern applies to every URL.
                    if (regex == null || regex.containsMatchIn(url)) {
                        val script = (unit.getTarget() as ScriptTarget).script
                        val step = unit.getHandler()
                        // The script's raw result must be a String, or the cast throws.
                        val result = (StorageSuspendAction(session, script, StorageSuspendAction.LOAD_VIEW_LIFT)() as String)
                            .trim('"')

                        val next = step.invoke(result)
                        ResultBoxes.traceScript(script, url, next)
                        logger.logJsAttempt(AppScopes.defaultValue, url, script, next)

                        // A missing link skips this unit's intermediate steps
                        if (next == "null" || next.isBlank()) {
                            continue
                        }
                        // A usable link is logged, handed to the continuation, and the session is
                        // released. The loop still carries on through the remaining units.
                        MiscUtils.logEvent(logger.analytics, "ReceivedLinkFromWebView", url, next)
                        if (cancellable.isActive) cancellable.resume(next)
                        (session as WebPageLoader).startLoading()
                    }
                }

                // Run the unit's extra scripts whose URL part matches the current URL
                for (intermediate in unit.getItems()) {
                    val urlPart = intermediate.urlPart
                    val stepScript = intermediate.script
                    if (url.contains(urlPart, false)) {
                        ResultBoxes.traceScript(stepScript, url, "Intermediate step")
                        LogHelper.log(AppScopes.defaultValue, "WebViewIntermediateJSStep: url=" + url + "; script=" + stepScript)
                        StorageSuspendAction(session, stepScript, StorageSuspendAction.LOAD_VIEW_LIFT)()
                    }
                }
            }
    }
}
