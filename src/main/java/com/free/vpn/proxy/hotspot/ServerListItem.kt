/*
 * Wraps a Server for a list row with a mutable selected flag.
 */
package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.data.model.vpn.Server

class ServerListItem(val server: Server) {

    var selected = false
        set(value) {
            field = value
        }

    val countryName: String = server.countryName
}
