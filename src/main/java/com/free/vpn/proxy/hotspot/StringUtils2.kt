package com.free.vpn.proxy.hotspot

import android.util.Base64

/** Null-safe defaults used across the app. */
fun <T> T?.orDefault(default: T): T = this ?: default

fun Boolean?.orFalse(): Boolean = this ?: false

fun isTrue(value: Boolean?): Boolean = value.orFalse()

fun Int?.orZero(): Int = this ?: 0

fun Double?.orZero(): Double = this ?: 0.0

fun Float?.orZero(): Float = this ?: 0f

/** The decoded text of a Base64 string, or null when it is not valid Base64. */
fun decodeBase64ToString(value: String): String? = try {
    String(Base64.decode(value, Base64.DEFAULT))
} catch (e: IllegalArgumentException) {
    null
}

/** The same defaults as static calls, as Java code and some Kotlin callers write them. */
object StringUtils2 {
    @JvmStatic
    fun <T> orDefault(value: T?, default: T): T = value ?: default

    @JvmStatic
    fun orZero(value: Float?): Float = value ?: 0f

    /** What an InternalApiEvents event reports of a failed call: its message, else its class name. */
    @JvmStatic
    fun errorMessage(error: Throwable): String = error.message ?: error.javaClass.simpleName
}
