package com.free.vpn.proxy.hotspot

import android.webkit.WebView
import kotlinx.coroutines.launch

class WebPageLoader : AppPreferences {
  var webView: WebView? = null
  var onLoaded: Function2<*, *, *>? = null
  var onFailed: Function2<*, *, *>? = null
  var onUpdated: Function2<*, *, *>? = null
  /**
   * Each call launches a new coroutine in the shared main scope. Earlier loads keep running.
   */
  fun startLoading() {
    SessionKeys.mainScope.launch(block = DispatchingSuspendLambda(19, this, null))
  }
}
