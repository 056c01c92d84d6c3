/*
 * Reads a payment config's loading message, which may be null.
 */
package com.free.vpn.proxy.hotspot


object LoadingMessageProperty3 {
    fun get(`$this`: PaymentConfig): TextData? = `$this`.loadingMessage
}
