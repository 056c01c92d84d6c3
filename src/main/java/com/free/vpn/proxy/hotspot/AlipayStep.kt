package com.free.vpn.proxy.hotspot

/** The model's step that redirects to the Alipay app (RedirectPaymethodCommonModel); its config side is AlipayRedirect. */
object AlipayStep : PaymethodStep
