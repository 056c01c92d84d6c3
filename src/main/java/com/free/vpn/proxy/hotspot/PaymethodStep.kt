package com.free.vpn.proxy.hotspot

/** A step of an engine's order creation as the engine's model holds it (RedirectPaymethodCommonModel); its config side is CreateStepConfigResponse. */
interface PaymethodStep
