package com.free.vpn.proxy.hotspot.data.model.config

/**
 * A promo card of the VPN screen with its action (PromoClickListener, ClickDispatcher kind 0). No
 * file reads its content: its taps open the offer as the special-offer card's tap does.
 */
class PromoAction
