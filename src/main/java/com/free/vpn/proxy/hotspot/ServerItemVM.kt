package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.data.model.vpn.Server

/**
 * A row of the server lists. [server] is the server it stands for (for a location row, the first
 * server of its country); [default] marks the optimal entry, which hands back no server so that the
 * connection picks one itself; [showLocation] opens the country's cities; [createServer] and
 * [isPrivateServers] lead to the personal servers; [isLocked] sends the user to subscriptions.
 */
data class ServerItemVM(
    val server: Server?,
    val default: Boolean = false,
    val showLocation: Boolean = false,
    val createServer: Boolean = false,
    val isPrivateServers: Boolean = false,
    val isLocked: Boolean = false,
) {
    val viewType: ServerItemViewType
        get() = if (showLocation) ServerItemViewType.Location else ServerItemViewType.Server
}
