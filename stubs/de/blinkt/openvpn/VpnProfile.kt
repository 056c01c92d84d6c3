// Stand-in for the de.blinkt.openvpn engine (not served by any registry): one tunnel profile, the
// .ovpn text of a server with the user's credentials.
package de.blinkt.openvpn

class VpnProfile(val name: String, val config: String) {
    var username: String? = null
    var password: String? = null

    /** The apps (package names) that the tunnel leaves out, while [mAllowedAppsVpnAreDisallowed]. */
    @JvmField var mAllowedAppsVpn = HashSet<String>()
    @JvmField var mAllowedAppsVpnAreDisallowed = true

    /** The remote hosts that the config names ("remote <host> [port]" lines). */
    val remotes: List<String>
        get() = config.lines().map { it.trim() }
            .filter { it.startsWith("remote ") }
            .map { it.removePrefix("remote ").trim().substringBefore(' ') }
}
