package com.free.vpn.proxy.hotspot

/** The step to run for each pay method, as the engine's model holds it (RedirectPaymethodCommonModel); its config side is PayMethodConditional. */
open class PaymethodModel(val stepsByMethod: Map<String, PaymethodStep?>)
