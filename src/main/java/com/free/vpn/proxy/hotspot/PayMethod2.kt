package com.free.vpn.proxy.hotspot

/** A pay method the subscription screens offer; [Web] and [Undefined] are not listed as channels. */
enum class PayMethod2 {
    Alipay, Wechat, Spc, CARD_USDT, BANK_IRR, Web, Undefined;

    companion object {
        /** The same methods under the names the payment engine uses. */
        val ALIPAY = Alipay
        val WECHAT = Wechat
        val USDT = CARD_USDT
    }
}
