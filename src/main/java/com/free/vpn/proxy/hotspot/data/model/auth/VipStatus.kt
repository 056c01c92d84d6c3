package com.free.vpn.proxy.hotspot.data.model.auth

/** Access level of the account: VIP servers, premium (general) servers, or the free ones. */
enum class VipStatus {
    None,
    Premium,
    Vip,
}
