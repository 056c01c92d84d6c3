package com.free.vpn.proxy.hotspot

import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import kotlinx.io.Buffer
import kotlinx.io.RawSource
import kotlinx.io.Source

/**
 * A ChannelEndpoint over a raw source: bytes are read into [buffer] on demand by
 * MultiTaskCoroutine kind 15, which closes the source and completes [done] once it runs dry.
 */
class ChannelPump(val source: RawSource, parent: CoroutineContext) : ChannelEndpoint {
    val buffer = Buffer()
    val done: CompletableJob = Job(parent[Job])
    private val pumpContext = parent + done

    /** Set once the channel is closed; its cause is null when the source simply ran dry. */
    var state: StreamState? = null

    override fun getChannel(): Source = buffer

    override fun getFailure(): Throwable? = state?.cause

    override fun isClosedForReceive(): Boolean = state != null && buffer.exhausted()

    override fun cancel(cause: Throwable?) {
        if (state != null) return
        source.close()
        state = StreamState(cause ?: CancellationException("Channel was cancelled"))
        done.cancel()
    }

    /** Reads until the buffer holds [count] bytes or the source ends; true when either holds. */
    override suspend fun receiveOrClosed(count: Int): Boolean {
        if (state == null) {
            withContext(pumpContext) { MultiTaskCoroutine(this@ChannelPump, count).run(this) }
        }
        return buffer.size >= count || state != null
    }
}

/** How a ChannelPump closed: the failure, or null when its source ran dry. */
class StreamState(val cause: Throwable?)
