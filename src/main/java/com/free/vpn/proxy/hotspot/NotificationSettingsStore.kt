package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.data.model.config.PushNotificationsConfig
import com.free.vpn.proxy.hotspot.data.model.push.PushMessageEntity
import com.free.vpn.proxy.hotspot.data.storage.RoomPreferenceDataStore

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

private const val KEY_PUSH_CONFIG = "push_config"

private const val KEY_LAST_APP_LAUNCH_TIME = "last_app_launch_time"

/** The push config is stored and read as nullable: null deletes it, and a missing one reads as null. */
@Suppress("UNCHECKED_CAST")
private val pushConfigClass = PushNotificationsConfig::class.java as Class<PushNotificationsConfig?>

class NotificationSettingsStore constructor(
    val dataStore: RoomPreferenceDataStore
) {
    /**
     * SupervisorJob keeps one failed launch from cancelling the rest of the scope's work.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    /** Runs message rewrites one at a time, in the order saveConfig was called. */
    private val configWrites = Dispatchers.IO.limitedParallelism(1)

    /**
     * The listener reads _pushConfig only when a change fires. This relies on no change arriving
     * before that property is initialized below.
     */
    init {
        // Keep the cached push config in sync with the store.
        dataStore.registerChangeListener { _, _, _ ->
            _pushConfig.value =
                dataStore.getEncryptedObject(KEY_PUSH_CONFIG, pushConfigClass, null)
        }
    }

    var lastAppLaunchTime: Long by PreferenceDelegates.longPref(dataStore, KEY_LAST_APP_LAUNCH_TIME) { 0L }

    private val _pushConfig = MutableStateFlow(
        dataStore.getEncryptedObject(KEY_PUSH_CONFIG, pushConfigClass, null)
    )

    /** The cached push config, which a change of the push_config key is written into (FragmentClickHandler kind 6). */
    val pushConfigFlow: MutableStateFlow<PushNotificationsConfig?> get() = _pushConfig

    private val _messageState = MutableStateFlow<PushMessageEntity?>(null)

    /**
     * Each call builds a new StateFlow. It collects only while subscribed and starts from a fresh
     * store read.
     */
    fun observeConfig(): StateFlow<PushNotificationsConfig?> = _pushConfig.stateIn(
        scope,
        SharingStarted.WhileSubscribed(),
        dataStore.getEncryptedObject(KEY_PUSH_CONFIG, pushConfigClass, null)
    )

    /**
     * Stored under the caller's id as given, without the pm_ prefix that saveConfig adds.
     */
    fun saveMessage(id: String, entity: PushMessageEntity) {
        dataStore.putEncryptedObject(id, PushMessageEntity::class.java, entity)
    }

    fun saveConfig(config: PushNotificationsConfig?) {
        dataStore.putEncryptedObject(KEY_PUSH_CONFIG, pushConfigClass, config)
        // A null config or a null notifications list leaves earlier pm_ messages in place.
        config?.notifications?.let { notifications ->
            scope.launch(configWrites) {
                // Clearing first drops messages that are absent from the new config. This runs
                // later on IO, after saveConfig has returned.
                dataStore.findKeysByPrefix("pm_").forEach(dataStore::deleteByKey)
                // Items that share a notificationId overwrite one another, and the last one wins.
                notifications.forEach { item ->
                    dataStore.putEncryptedObject(
                        "pm_${item.id}",
                        PushMessageEntity::class.java,
                        item.toEntity()
                    )
                }
            }
        }
    }
}
