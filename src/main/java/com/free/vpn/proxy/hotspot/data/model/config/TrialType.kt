package com.free.vpn.proxy.hotspot.data.model.config

enum class TrialType {
    Default,
    Recurrent,
}
