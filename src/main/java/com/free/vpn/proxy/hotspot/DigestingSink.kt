/*
 * Wraps a sink so that every chunk written to it is fed into a SHA-256 digest before being passed
 * on unchanged.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.free.vpn.proxy.hotspot

import java.security.MessageDigest
import okio.Buffer
import okio.Sink
import okio.checkOffsetAndCount

class DigestingSink(sink: Sink) : ForwardingSink(sink) {
    private val digest = MessageDigest.getInstance("SHA-256")

    override fun write(source: Buffer, byteCount: Long) {
        checkOffsetAndCount(source.size, 0L, byteCount)

        var s: okio.Segment = source.head!!
        var bytesCounted = 0L
        // Walks okio's segment chain from the head, hashing only the first byteCount bytes; for
        // example, 10000 bytes over 8192-byte segments hashes 8192 bytes and then 1808.
        while (bytesCounted < byteCount) {
            val bytesToRead =
                minOf(byteCount - bytesCounted, (s.limit - s.pos).toLong()).toInt()
            digest.update(s.data, s.pos, bytesToRead)
            bytesCounted += bytesToRead.toLong()
            s = s.next!!
        }

        // The bytes are hashed before forwarding because the forwarded write consumes them from
        // source.
        super.write(source, byteCount)
    }
}
