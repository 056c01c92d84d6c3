package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.utils.TextData

/**
 * Static accessor for PaymentConfig.loadingMessage with the receiver passed explicitly.
 */
object LoadingMessageProperty3 {
    fun get(`$this`: PaymentConfig): TextData = `$this`.loadingMessage
}
