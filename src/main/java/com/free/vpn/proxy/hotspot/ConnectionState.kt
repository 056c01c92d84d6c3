package com.free.vpn.proxy.hotspot

/** The connect button's state: what a tap on it does next (ConnectManager.toggleConnection). */
enum class ConnectionState {
    Idle,
    Connecting,
    Connected,
    Disconnecting,
}
