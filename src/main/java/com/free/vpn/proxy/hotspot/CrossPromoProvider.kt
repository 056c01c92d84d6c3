package com.free.vpn.proxy.hotspot

/** Decides whether the cross-promo banner is shown (CrossPromoVisibility). */
interface CrossPromoProvider
