package com.free.vpn.proxy.hotspot

/** The kind of row a server list shows: a server to pick, or a country that opens its cities. */
enum class ServerItemViewType {
    Server,
    Location,
}
