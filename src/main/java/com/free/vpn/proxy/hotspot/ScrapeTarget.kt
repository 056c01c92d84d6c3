package com.free.vpn.proxy.hotspot

/** Where a web-page unit (PaymentParams) takes its payment link from. */
interface ScrapeTarget

/** The text result of [script], run in the page. */
class ScriptTarget(val script: String) : ScrapeTarget

/** The url the WebView is redirected to (WebViewRedirectHandler). */
enum class RedirectTarget : ScrapeTarget {
    WEB_VIEW,
}
