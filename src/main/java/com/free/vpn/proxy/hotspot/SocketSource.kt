/*
 * Adapts a socket's input stream to an Okio Source, reading straight into the sink buffer's tail
 * segment. read and close each wrap their blocking call between timeout enter and exit, so an
 * expired deadline surfaces as a timeout exception. The connection's atomic state holds flags that
 * other code also reads; close sets flag 2 atomically. It then shuts down the input side, or
 * closes the whole socket when the state reaches 3.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "INVISIBLE_SETTER")

package com.free.vpn.proxy.hotspot

import java.io.IOException
import java.io.InputStream
import java.net.Socket
import java.util.concurrent.atomic.AtomicInteger
import okio.AsyncTimeout
import okio.Buffer as Buffer2
import okio.SegmentPool
import okio.Source
import okio.Timeout

/**
 * Socket, stream and timeout are taken in init; getInputStream can throw IOException, which is why
 * the constructor declares it.
 */
class SocketSource @Throws(IOException::class) constructor(val connection: SocketConnection) : Source {
    val input: InputStream
    val timeout: SocketTimeout

    override fun read(sink: Buffer2, byteCount: Long): Long {
        if (byteCount == 0L) {
            return 0L
        } else if (byteCount < 0L) {
            throw IllegalArgumentException("byteCount < 0: $byteCount".toString())
        } else {
            // Fails at once if the deadline has already passed, before any segment is claimed.
            this.timeout.throwIfReached()
            // Gets a tail segment with at least one free byte, adding one from the pool if needed.
            val segment = sink.writableSegment(1)
            // Reads no more than the segment's free space; for example, byteCount 10000 with limit
            // 3000 reads at most 5192 bytes.
            val toRead = minOf(byteCount, (8192 - segment.limit).toLong()).toInt()
            val read = try {
                this.timeout.enter()
                val count = try {
                    try {
                        this.input.read(segment.data, segment.limit, toRead)
                    } catch (e: IOException) {
                        // An IO error that comes after the timeout fired is reported as a timeout,
                        // with the original error kept as its cause.
                        throw if (this.timeout.exit()) (this.timeout as AsyncTimeout).`access$newTimeoutException`(e) else e
                    }
                } catch (e: Throwable) {
                    this.timeout.exit()
                    throw e
                }
                // A read that succeeds but ends after the deadline still throws a timeout.
                if (this.timeout.exit()) throw (this.timeout as AsyncTimeout).`access$newTimeoutException`(null)
                count
            } catch (e: AssertionError) {
                // On Android, getsockname can raise an AssertionError; that case becomes an
                // IOException, and any other assertion propagates unchanged.
                if (SocketLogging.isAndroidGetsocknameError(e)) throw IOException(e)
                throw e
            }
            if (read == -1) {
                // At end of stream, a segment claimed above that is still empty goes back to the
                // pool, so the sink never keeps an empty segment.
                if (segment.pos == segment.limit) {
                    sink.head = segment.pop()
                    SegmentPool.recycle(segment)
                }
                return -1L
            }
            // The segment and the sink size grow only by the bytes actually read.
            segment.limit += read
            sink.size += read.toLong()
            return read.toLong()
        }
    }

    override fun close() {
        val connection = this.connection
        // Only a close that actually shut the socket down reports a timeout
        var throwOnTimeout = false
        this.timeout.enter()
        try {
            try {
                val state = connection.state as AtomicInteger
                val socket = connection.target as Socket
                var newValue: Int
                // If flag 2 is already set, this close is a repeat and does nothing; otherwise the
                // loop adds flag 2 and retries if another thread changed the state in between.
                while (true) {
                    val oldValue = state.get()
                    if ((oldValue and 2) != 0) {
                        newValue = 0
                        break
                    }
                    newValue = oldValue or 2
                    if (state.compareAndSet(oldValue, newValue)) break
                }
                if (newValue != 0) {
                    // A result of 3 means flag 1 was already set, so the whole socket is closed;
                    // with flag 2 alone, only the input side is shut down, and only if it is still
                    // open.
                    if (newValue != 3) {
                        if (!socket.isClosed() && !socket.isInputShutdown()) {
                            try {
                                socket.shutdownInput()
                            } catch (_: UnsupportedOperationException) {
                                // Where shutdownInput is unsupported, closing the input stream
                                // takes its place.
                                this.input.close()
                            }
                            throwOnTimeout = true
                        }
                    } else {
                        socket.close()
                        throwOnTimeout = true
                    }
                }
            } catch (e: IOException) {
                throw if (this.timeout.exit()) (this.timeout as AsyncTimeout).`access$newTimeoutException`(e) else e
            }
        } catch (e: Throwable) {
            this.timeout.exit()
            throw e
        }
        if (this.timeout.exit() && throwOnTimeout) throw (this.timeout as AsyncTimeout).`access$newTimeoutException`(null)
    }

    override fun timeout(): Timeout {
        return this.timeout
    }

    override fun toString(): String {
        return "source(" + (this.connection.target as Socket) + ")"
    }

    /**
     * Runs before any read or close can happen, so input and timeout are always set when those
     * methods use them.
     */
    init {
        val socket = this.connection.target as Socket
        this.input = socket.getInputStream()
        this.timeout = SocketTimeout(socket)
    }
}
