package com.free.vpn.proxy.hotspot

/** How an order is paid: with the pay method [id], directly in its app, by QR code or on the web. */
enum class PaymentFlow(val id: PayMethod2) {
    AlipayDirect(PayMethod2.Alipay),
    AlipayQr(PayMethod2.Alipay),
    WechatDirect(PayMethod2.Wechat),
    WechatQr(PayMethod2.Wechat),
    USDT(PayMethod2.USDT),
    Web(PayMethod2.Web),
}
