/*
 * A payment method model whose step map sends both wechat keys to the shared WechatStep and alipay
 * to AlipayStep. Only the alipay_qr entry comes from the caller, and it may be null.
 */
package com.free.vpn.proxy.hotspot

class RedirectPaymethodCommonModel(
    val alipayQrStep: PaymethodStep?
) : PaymethodModel(
    buildMap<String, PaymethodStep?> {
        put("alipay", AlipayStep)
        /**
         * A null alipayQrStep still adds the alipay_qr key, mapped to null.
         */
        put("alipay_qr", alipayQrStep)
        put("wechat_qr", WechatStep)
        put("wechat", WechatStep)
    }
) {
    val wechatQrStep: PaymethodStep? = WechatStep

    val wechatStep: PaymethodStep? = wechatQrStep

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RedirectPaymethodCommonModel) return false
        if (alipayQrStep != other.alipayQrStep) return false
        if (wechatQrStep != other.wechatQrStep) return false
        if (wechatStep != other.wechatStep) return false
        return true
    }

    override fun hashCode(): Int {
        // Both wechat properties hold WechatStep in every instance, so instances differ in hash
        // and equality only through alipayQrStep.
        var result = alipayQrStep?.hashCode() ?: 0
        result = result * 31 + (wechatQrStep?.hashCode() ?: 0)
        result = result * 31 + (wechatStep?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "RedirectPaymethodCommonModel(alipayQrStep=$alipayQrStep, wechatQrStep=$wechatQrStep, wechatStep=$wechatStep)"
}
