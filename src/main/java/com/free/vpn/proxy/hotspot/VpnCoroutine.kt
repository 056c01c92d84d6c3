/*
 * Holds two suspending helpers: one shows the country phone picker once the calling fragment is
 * started, and the other marks a VPN connect attempt as failed if it neither connects nor errors
 * in time.
 */
package com.free.vpn.proxy.hotspot

import androidx.core.os.bundleOf
import androidx.lifecycle.withStarted
import com.free.vpn.proxy.hotspot.data.model.vpn.VpnConnectionState
import com.free.vpn.proxy.hotspot.data.model.vpn.VpnErrorType
import com.free.vpn.proxy.hotspot.ui.signup.country.SelectCountryPhoneDialog

suspend fun CountryPickerController.showSelectCountryPhoneDialog(showEmail: Boolean) {
    // withStarted suspends until the lifecycle reaches STARTED, so the child fragment manager is
    // used only while the fragment is started.
    invokingFragment.lifecycle.withStarted {
        val dialog = SelectCountryPhoneDialog()
        dialog.arguments = bundleOf("ShowEmailKey" to showEmail)
        dialog.show(invokingFragment.childFragmentManager, "SelectCountryPhoneDialog")
    }
}

suspend fun VpnConnector.checkConnectTimeout(isReconnect: Boolean) {
    val timeout = if (isReconnect) cascadeConfig.serverReconnectTimeout else cascadeConfig.serverConnectTimeout
    val settledInTime = stateFlow.awaitCondition(timeout) {
        it is VpnConnectionState.Connected || it is VpnConnectionState.Error
    }
    // Reconnects use serverReconnectTimeout; if the state reached Connected or Error within the
    // timeout, nothing else is done.
    if (settledInTime) return

    logMessage("Server connect timeout! Disconnecting")
    setState(VpnConnectionState.Error(VpnErrorType.ConnectTimeout, "Connect Timeout!"))
}
