/*
 * Okio timeout that closes the socket when it fires, so blocked reads and writes on it fail. The
 * exception it reports is a SocketTimeoutException that keeps any cause.
 */
package com.free.vpn.proxy.hotspot

import java.io.IOException
import java.net.Socket
import java.net.SocketTimeoutException
import java.util.logging.Level
import okio.AsyncTimeout

class SocketTimeout(val socket: Socket) : AsyncTimeout() {
    override fun newTimeoutException(cause: IOException?): IOException {
        val exception = SocketTimeoutException("timeout")
        if (cause != null) {
            exception.initCause(cause)
        }
        return exception
    }

    /**
     * Close failures are logged at WARNING rather than thrown. An AssertionError is rethrown
     * unless isAndroidGetsocknameError accepts it.
     */
    override fun timedOut() {
        try {
            socket.close()
        } catch (e: AssertionError) {
            if (SocketLogging.isAndroidGetsocknameError(e)) SocketLogging.logger.log(
                Level.WARNING,
                "Failed to close timed out socket " + socket,
                e
            ) else throw e
        } catch (e: Exception) {
            SocketLogging.logger.log(
                Level.WARNING,
                "Failed to close timed out socket " + socket,
                e
            )
        }
    }
}
