// Stand-in for the de.blinkt.openvpn engine (not served by any registry). The real engine runs a
// device-level tunnel in its own VpnService; this one opens no tunnel and only reports the states
// the engine goes through: connecting, then connected, or an error when the profile is unusable
// (no remote host: the process ends; no credentials: the server refuses them), and not connected
// once stopped.
package de.blinkt.openvpn.core

import android.content.Context
import de.blinkt.openvpn.VpnProfile

class OpenVPNService {

    companion object {
        @Volatile
        private var running: VpnProfile? = null

        @JvmStatic
        fun isRunning(): Boolean = running != null

        @JvmStatic
        fun startVpn(context: Context, profile: VpnProfile) {
            VpnStatus.logInfo("Starting profile " + profile.name)
            if (profile.mAllowedAppsVpnAreDisallowed && profile.mAllowedAppsVpn.isNotEmpty()) {
                VpnStatus.logInfo("Apps left out of the tunnel: " + profile.mAllowedAppsVpn.sorted().joinToString())
            }
            VpnStatus.updateStateString("CONNECTING", "", ConnectionStatus.LEVEL_CONNECTING_NO_SERVER_REPLY_YET)
            val remote = profile.remotes.firstOrNull()
            when {
                remote == null -> {
                    VpnStatus.logInfo("No remote in the profile")
                    VpnStatus.updateStateString("NOPROCESS", "", ConnectionStatus.LEVEL_NOTCONNECTED)
                }
                profile.username.isNullOrBlank() || profile.password.isNullOrBlank() -> {
                    VpnStatus.updateStateString("AUTH_FAILED", remote, ConnectionStatus.LEVEL_AUTH_FAILED)
                }
                else -> {
                    running = profile
                    VpnStatus.updateStateString("CONNECTED", remote, ConnectionStatus.LEVEL_CONNECTED)
                }
            }
        }

        @JvmStatic
        fun stopVpn() {
            val profile = running ?: return
            running = null
            VpnStatus.updateStateString("DISCONNECTED", profile.name, ConnectionStatus.LEVEL_NOTCONNECTED)
        }
    }
}
