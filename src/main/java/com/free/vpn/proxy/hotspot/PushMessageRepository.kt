package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.data.model.config.NotificationItem
import com.free.vpn.proxy.hotspot.data.model.push.PushMessageEntity
import com.free.vpn.proxy.hotspot.data.model.push.PushMessageUpdateDTO
import com.free.vpn.proxy.hotspot.data.storage.RoomPreferenceDataStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** A stored message reads as null when it is missing or can't be read. */
@Suppress("UNCHECKED_CAST")
private val entityClass = PushMessageEntity::class.java as Class<PushMessageEntity?>

/**
 * The push config's messages, each kept as an "nf_<id>" entity in the encrypted key-value store.
 * Every stored config is synced in (MultiCaseSuspendLambda case 12) and its diff published on
 * [updates] for PushMessageScheduler.
 */
class PushMessageRepository(
    val dataStore: RoomPreferenceDataStore,
    notificationSettingsStore: NotificationSettingsStore,
) {
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    /** The diff of the latest sync. */
    val updates = MutableStateFlow<List<PushMessageUpdateDTO>>(emptyList())

    init {
        // A config without a notifications list leaves the stored messages as they are.
        scope.launch {
            notificationSettingsStore.observeConfig().collect { config ->
                config?.notifications?.let { sync(it) }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun sync(items: List<NotificationItem>) {
        withContext(Dispatchers.IO, MultiCaseSuspendLambda(items, this, null, 12) as suspend CoroutineScope.() -> Unit)
    }

    fun saveEntity(key: String, entity: PushMessageEntity) {
        dataStore.putEncryptedObject(key, PushMessageEntity::class.java, entity)
    }

    fun getEntity(key: String): PushMessageEntity? = dataStore.getEncryptedObject(key, entityClass, null)
}
