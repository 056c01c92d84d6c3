package com.free.vpn.proxy.hotspot

/** How an order-flow message is shown: as text or as a link. */
enum class MessageType {
    Text,
    Url,
}
