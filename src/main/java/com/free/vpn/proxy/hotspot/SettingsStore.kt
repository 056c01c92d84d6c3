/*
 * Repository backed by a Preferences DataStore that is attached to Context through a property
 * delegate. Construction builds settingsFlow from the store's data, handing upstream exceptions to
 * a separate handler inside catch, and then launches a startup coroutine on backgroundDispatcher.
 */
package com.free.vpn.proxy.hotspot

import android.content.Context
import androidx.datastore.core.CorruptionException
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch

/**
 * Settings kept in a Preferences DataStore.
 */
class SettingsStore(
    val appContext: Context,
    val backgroundDispatcher: CoroutineContext,
) : SettingsRepository {

    companion object {
        /**
         * The delegate caches one DataStore for the file it names. On a CorruptionException the
         * file is replaced with the Preferences the handler returns.
         */
        @Suppress("UNCHECKED_CAST")
        val Context.settingsDataStoreDelegate by preferencesDataStore(
            name = FIREBASE_SESSION_DATA_KEY,
            corruptionHandler = ReplaceFileCorruptionHandler(
                BindingFactory.SESSIONS_CORRUPTION_HANDLER as (CorruptionException) -> Preferences
            ),
        )
    }

    val pendingSettings = AtomicReference<Any?>()

    @Suppress("UNCHECKED_CAST")
    val settingsFlow = MappedFlow(
        appContext.settingsDataStoreDelegate.data.catch {
            RequestTransformContinuation(3).invoke(this, it)
        },
        this,
        8,
    )

    /**
     * Property initializers run first, so pendingSettings and settingsFlow are already assigned
     * when this instance is handed to the launched coroutine.
     */
    init {
        @Suppress("UNCHECKED_CAST")
        CoroutineScope(backgroundDispatcher)
            .launch(block = MultiTaskCoroutine(16, this) as suspend CoroutineScope.() -> Unit)
    }
}
