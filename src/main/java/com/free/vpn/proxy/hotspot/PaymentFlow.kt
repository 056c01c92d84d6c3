package com.free.vpn.proxy.hotspot

/** How an order is paid: with the pay method [id], directly in its app, by QR code or on the web. */
enum class PaymentFlow(val id: PayMethod2) {
    AlipayDirect(PayMethod2.Alipay),
    AlipayQr(PayMethod2.Alipay),
    WechatDirect(PayMethod2.Wechat),
    WechatQr(PayMethod2.Wechat),
    USDT(PayMethod2.USDT),
    Web(PayMethod2.Web),
    ;

    /** The lowest [score] a processing's flow needs to serve this flow. */
    val minScore: Int get() = 1

    /** How well a processing offering [flow] serves this flow: 3 the same flow, 1 the same pay method, else 0. */
    fun score(flow: PaymentFlow): Int = when {
        flow == this -> 3
        flow.id == id -> 1
        else -> 0
    }
}
