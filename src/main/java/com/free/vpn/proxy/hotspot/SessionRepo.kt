package com.free.vpn.proxy.hotspot

import java.io.File
import java.util.concurrent.ConcurrentHashMap

/** The SDKs that follow app-quality session changes, by name (MultiTaskCoroutine kind 17). */
object SessionRepo {
    private val registered = ConcurrentHashMap<SubscriberName, SessionSubscriber>()

    fun register(name: SubscriberName, subscriber: SessionSubscriber) {
        registered[name] = subscriber
    }

    fun subscribers(): Map<SubscriberName, SessionSubscriber> = registered
}

enum class SubscriberName { CRASHLYTICS, PERFORMANCE, MATCHER }

/**
 * A subscriber keeps the current app-quality session id in its store; lifecycle events are sent
 * only while one subscriber has data collection enabled.
 */
class SessionSubscriber(val store: SessionIdStore, val dataCollectionEnabled: Boolean = true) {
    data class SessionDetails(val sessionId: String)
}

/** The app-quality session id of one crash-report session ([key]), persisted in [storage]. */
class SessionIdStore(val storage: FileStorage, val key: String) {
    var sessionId: String? = null

    companion object {
        /** Marks the session [key] with the app-quality session id as an empty file. */
        fun persist(storage: FileStorage, key: String, sessionId: String) {
            storage.sessionFile(key, "aqs.$sessionId").createNewFile()
        }
    }
}

/** Files kept per crash-report session under [root]. */
class FileStorage(val root: File) {
    fun sessionFile(sessionId: String, name: String): File =
        File(File(root, sessionId).apply { mkdirs() }, name)
}
