package com.free.vpn.proxy.hotspot

/** The model's step of the WeChat pay methods, "wechat" and "wechat_qr" (RedirectPaymethodCommonModel). */
object WechatStep : PaymethodStep
