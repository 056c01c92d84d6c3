package com.free.vpn.proxy.hotspot.ui.shortcut

import android.app.Activity
import android.os.Bundle
import com.free.vpn.proxy.hotspot.ConnectionManager
import com.free.vpn.proxy.hotspot.app.appContainer
import com.free.vpn.proxy.hotspot.app.instance

/**
 * The target of the launcher shortcut "vpnToggle" (MultiCaseSuspendLambda case 25 keeps its label
 * in step with the VPN state): connects or disconnects as the VPN button does, then closes.
 */
class ShortcutToggleActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        appContainer.vpnConnectionProvider.instance<ConnectionManager>().toggleConnection()
        finish()
    }
}
