package com.free.vpn.proxy.hotspot

import java.util.logging.Logger

/** Log of the sockets that a timeout closes. */
object SocketLogging {
    val logger: Logger = Logger.getLogger("okio.Okio")

    /** Android's getsockname fails with an AssertionError when the socket is already closed. */
    fun isAndroidGetsocknameError(e: AssertionError): Boolean =
        e.cause != null && e.message?.contains("getsockname failed") == true
}
