package com.free.vpn.proxy.hotspot.data.model.config

enum class CrossPromoShowType {
    All,
    Active,
    Trial,
    Expired,
}
