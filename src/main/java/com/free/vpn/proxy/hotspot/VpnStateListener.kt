/*
 * Translates OpenVPN status callbacks into the connector's VpnConnectionState. Each update's
 * level, state and message are logged first; then the level, plus the state string for reconnects
 * and disconnects, picks a new state. Levels that match no branch leave the current state
 * unchanged.
 */
package com.free.vpn.proxy.hotspot

import android.content.Intent
import com.free.vpn.proxy.hotspot.data.model.vpn.VpnConnectionState
import com.free.vpn.proxy.hotspot.data.model.vpn.VpnErrorType
import de.blinkt.openvpn.core.ConnectionStatus
import de.blinkt.openvpn.core.VpnStatus.StateListener

class VpnStateListener(
    private val connector: VpnConnector
) : StateListener {
    override fun updateState(
        state: String,
        message: String,
        logId: Int,
        level: ConnectionStatus?,
        intent: Intent?
    ) {
        connector.logMessage("Level: " + level?.name.orDefault(""))
        connector.logMessage("State: " + state)
        connector.logMessage("Message: " + message)
        when {
            // A connecting level with no server reply counts as Reconnecting only when the state
            // string is RECONNECTING; any other connecting update changes nothing.
            level == ConnectionStatus.LEVEL_CONNECTING_NO_SERVER_REPLY_YET && state == "RECONNECTING" -> {
                connector.setState(VpnConnectionState.Reconnecting)
            }

            level == ConnectionStatus.LEVEL_AUTH_FAILED -> {
                connector.setState(
                    VpnConnectionState.Error(
                        VpnErrorType.AuthError,
                        "AUTH_FAILED"
                    )
                )
            }

            level == ConnectionStatus.LEVEL_CONNECTED -> {
                connector.setState(VpnConnectionState.Connected)
            }

            level == ConnectionStatus.LEVEL_NOTCONNECTED -> {
                // Only react to a disconnect while a session was active
                val current = connector.state.value
                // Acts on a disconnect only from Connected or WaitingIpChange, so NOTCONNECTED
                // updates in any other state keep that state.
                if (current == VpnConnectionState.Connected || current == VpnConnectionState.WaitingIpChange) {
                    // NOPROCESS becomes a VpnServiceError carrying that string; any other state
                    // string is treated as a plain disable.
                    when (state) {
                        "NOPROCESS" -> connector.setState(
                            VpnConnectionState.Error(
                                VpnErrorType.VpnServiceError,
                                state
                            )
                        )

                        else -> connector.setState(VpnConnectionState.Disabled())
                    }
                }
            }
        }
    }

    override fun setConnectedVPN(uuid: String?) {}
}
