/*
 * Suspend helpers for VpnConnector: one sets an error state when Connected is not reached in time,
 * and the other stops both pending jobs.
 */
package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.data.model.vpn.VpnConnectionState
import com.free.vpn.proxy.hotspot.data.model.vpn.VpnErrorType
import kotlinx.coroutines.cancelAndJoin

internal suspend inline fun VpnConnector.checkIpTimeout() {
    val result = state.awaitCondition(cascadeConfig.ipWaitMaxTimeout) {
        it is VpnConnectionState.Connected
    }
    if (!result) {
        logMessage("IpCheckTimeout! Disconnecting")
        setState(
            VpnConnectionState.Error(
                VpnErrorType.IpCheckError,
                "Ip Check Timeout!"
            )
        )
    }
}

internal suspend inline fun VpnConnector.stopJobs() {
    // cancelAndJoin suspends until the job has finished, so the disconnect job is done before the
    // connect job is cancelled.
    disconnectJob?.cancelAndJoin()
    connectJob?.cancelAndJoin()
}
