package com.free.vpn.proxy.hotspot

import android.webkit.WebView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WebPageLoader : AppPreferences {
  var webView: WebView? = null
  var onLoaded: Function2<*, *, *>? = null
  var onFailed: Function2<*, *, *>? = null
  var onUpdated: Function2<*, *, *>? = null
  /**
   * Releases the page session (DispatchingSuspendLambda kind 19) in the shared main scope, where the
   * WebView lives; callers call it when the session is done or cancelled.
   */
  fun startLoading() {
    AppScopes.mainScope.launch(block = DispatchingSuspendLambda(19, this, null))
  }

  /** Runs [script] in the page on the main thread (VpnUiCoroutine's script kind). */
  override suspend fun getValueByJs(script: String, request: ClientInfo): String =
    withContext(Dispatchers.Main) { VpnUiCoroutine(9, script).run(this, this@WebPageLoader) as String }
}
