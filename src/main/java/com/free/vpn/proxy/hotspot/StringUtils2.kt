@file:JvmName("StringUtils2")

package com.free.vpn.proxy.hotspot

import android.util.Base64

/** Null-safe defaults used across the app (Java callers: StringUtils2.orDefault(value, default)). */
fun <T> T?.orDefault(default: T): T = this ?: default

fun Boolean?.orFalse(): Boolean = this ?: false

fun Int?.orZero(): Int = this ?: 0

fun Double?.orZero(): Double = this ?: 0.0

/** The decoded text of a Base64 string, or null when it is not valid Base64. */
fun decodeBase64ToString(value: String): String? = try {
    String(Base64.decode(value, Base64.DEFAULT))
} catch (e: IllegalArgumentException) {
    null
}
