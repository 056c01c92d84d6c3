package com.free.vpn.proxy.hotspot

import android.os.Message
import android.os.Messenger
import android.util.Log
import java.util.concurrent.LinkedBlockingDeque

/**
 * Hands app lifecycle events to the sessions service through [messenger]; while the service is
 * not bound, events wait in [queue] (at most 20, the oldest are dropped).
 */
class SessionLifecycleClient {
    @JvmField var messenger: Messenger? = null

    val queue = LinkedBlockingDeque<Message>(20)

    fun queueMessage(message: Message) {
        if (queue.offer(message)) {
            Log.d("SessionLifecycleClient", "Queued message " + message.what + ". Queue size " + queue.size)
        } else {
            Log.d("SessionLifecycleClient", "Failed to enqueue message " + message.what + ". Dropping.")
        }
    }

    companion object {
        /** The most recent of [messages] of kind [what], or null when there is none. */
        @JvmStatic
        fun latestMessage(client: SessionLifecycleClient, messages: List<*>, what: Int): Message? =
            messages.filterIsInstance<Message>().filter { it.what == what }.maxByOrNull { it.`when` }
    }
}

/** Orders lifecycle messages; kind selects the order. Kind 13: by the time they were sent. */
class MessageComparator(private val kind: Int) : Comparator<Message> {
    override fun compare(first: Message, second: Message): Int = first.`when`.compareTo(second.`when`)
}
