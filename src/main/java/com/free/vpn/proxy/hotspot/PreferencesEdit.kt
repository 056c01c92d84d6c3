package com.free.vpn.proxy.hotspot

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlin.coroutines.Continuation

/**
 * A compiled suspend edit of a Preferences DataStore, of shape (preferences, continuation) ->
 * result; kind selects the edit. Kind 15 stores the sessions' current session id.
 */
@Suppress("UNUSED_PARAMETER")
class PreferencesEdit(
    private val kind: Int,
    private val value: Any?,
    completion: Continuation<*>?,
) : (Any?, Continuation<Any?>) -> Any? {
    override fun invoke(preferences: Any?, completion: Continuation<Any?>): Any? {
        (preferences as MutablePreferences)[SESSION_ID] = value as String
        return Unit
    }

    companion object {
        val SESSION_ID = stringPreferencesKey("session_id")
    }
}
