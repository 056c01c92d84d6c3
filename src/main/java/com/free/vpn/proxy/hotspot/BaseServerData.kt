package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.data.model.vpn.Server

/** A row of the servers screen's state: the stored server that the list pages build their items from. */
typealias BaseServerData = Server
