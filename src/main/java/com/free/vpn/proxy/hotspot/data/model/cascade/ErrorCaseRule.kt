package com.free.vpn.proxy.hotspot.data.model.cascade

/** How the servers cascade treats an error case of a connection. */
sealed interface ErrorCaseRule {
    /** The connection's IP check timed out. */
    object IpCheckTimeoutRule : ErrorCaseRule
}
