/*
 * Stand-alone helpers used around fetching remote session config and reacting to VPN state. They
 * unwrap and decode config strings, build an Alipay launch link, read the public IP, and turn
 * connection and network states into notifications and logs. The helpers share no state and can be
 * called in any order.
 */
package com.free.vpn.proxy.hotspot

import android.util.Log
import com.free.vpn.proxy.hotspot.data.model.connection.NetworkState
import com.free.vpn.proxy.hotspot.data.model.vpn.VpnConnectionState
import java.net.URL
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope

suspend fun checkChildJob(b: ChildJobHandle) {
  // Any value stored under this key cannot be cast to the expected type
  if (b.call().request().attributes.getOrNull(AttributeKeys.requestKey) != null) {
    throw ClassCastException()
  }
}

fun hasOutgoingContent(b: OutgoingContent?): Boolean {
  return (b != null)
}

fun isConfigLoaded(b: ConfigState): Boolean {
  return (b is ConfigLoaded)
}

/**
 * Reads the whole response body as UTF-8 on the calling thread, and any exception yields an empty
 * string.
 */
fun fetchPublicIp(scope: CoroutineScope): String {
  return runCatching {
    URL("https://ipinfo.io/ip").openStream().use { String(it.readBytes(), Charsets.UTF_8) }
  }.getOrNull() ?: ""
}

fun buildAlipayUrl(b: String?): String {
  val s = b ?: ""
  return HashCombiner.concat("alipays://platformapi/startapp?appId=20000067&url=", LinkCodec.encode(s, null))
}

fun extractDataParam(b: String?): String {
  var b = b
  var value1 = ""
  // Passing b as the fallback keeps the whole string when "data=" is absent, and "x=1&data=abc"
  // becomes "abc".
  if (b != null) b = b.substringAfter("data=", b)
  return try {
    val value = LinkCodec.decode(if (b != null) b else "")
    value1 = value ?: throw IllegalArgumentException("Required value was null.")
    value1
  } catch (cause: Exception) {
    // Cancellation is rethrown, but any other failure returns an empty string, because value1 is
    // set only after a successful decode.
    if (cause is CancellationException) throw cause
    value1
  }
}

fun valueOrEmpty(b: String?): String {
  var b: String? = b
  if (b == null) b = ""
  return b
}

/**
 * Null gives "", and a full match of directPattern is returned unchanged. Otherwise group 1 of the
 * primary pattern, or else of the fallback pattern, is decoded. No match, a blank group or a
 * failed decode returns the input as it was.
 */
fun parseRemoteConfig(b: String?): String? {
    b ?: return ""
    if (RemoteConfigPatterns.directPattern.matches(b)) {
        return b
    }
    val g = RemoteConfigPatterns.primaryPattern.find(b) ?: RemoteConfigPatterns.fallbackPattern.find(b)
    val value: String = g?.groupValues?.get(1) ?: ""
    if (!value.isBlank()) {
      try {
        return LinkCodec.decode(value)
      } catch (cause: Exception) {
        if (cause is CancellationException) throw cause
      }
    }
    return b
}

fun logConfigFailure(b: String?) {
    Log.e("SessionConfigFetcher", "Error failing to fetch the remote configs: " + b)
}

fun logNetworkState(b: NetworkState) {
  Registry.defaultInstance.e(HashCombiner.concat("VPN: Network State: ", b.name))
}

fun updateNotification(b: VpnConnectionState) {
  // States that map to no listed UI state leave the notification untouched.
  when (b.toUiState()) {
    VpnUiState.CONNECTED -> NotificationHelper.showStatus(NotificationHelper.context.getString(R.string.notification_status_connect))
    VpnUiState.DISCONNECTED, VpnUiState.IDLE -> NotificationHelper.notificationManager.cancel(702)
    VpnUiState.BUFFERING -> NotificationHelper.showStatus(NotificationHelper.context.getString(R.string.notification_status_connecting))
    else -> {}
  }
}

/**
 * A null argument gives the text "null" here, while valueOrEmpty gives "".
 */
fun stringOf(b: String?): String {
  return b.toString()
}
