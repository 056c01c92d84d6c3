/*
 * Read once at object initialization; only the exact string "true" sets it.
 */
package com.free.vpn.proxy.hotspot

object KtorFlags {
    @JvmField
    val sfgDisabled: Boolean = System.getProperty("io.ktor.internal.disable.sfg") == "true"
}
