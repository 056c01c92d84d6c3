package com.free.vpn.proxy.hotspot.data.model.config

/** Where a tapped push message leads: its key reaches MainActivity as the "action_intent" extra. */
enum class Action(val key: String) {
    MAIN("main"),
}
