/*
 * Routes many unrelated callbacks through one object holding a single untyped wrapped value, and
 * each method casts wrapped to the type it needs, so a method works only on an instance built
 * around that type. Serializer registrations go to a ModuleBuilder, always with true as the last
 * argument, parameter calls go to a MultiValueStore, and preference helpers wait on a FutureTask
 * that yields SharedPreferences. The task continuation, processor factory, pattern check and menu
 * listener each expect yet another wrapped type.
 */
package com.free.vpn.proxy.hotspot

import android.content.SharedPreferences
import android.content.res.Resources
import android.net.Uri
import android.util.Log
import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import java.io.InputStream
import java.util.concurrent.ExecutionException
import java.util.concurrent.FutureTask
import kotlin.reflect.KClass

class ConnectionCallbackAdapter(var wrapped: Any?) :
    MarkerInterface2,
    ProcessorFactory,
    SerializersCollector,
    ParameterValuesBuilder,
    Continuation<Any, Any?>,
    PopupMenu.OnMenuItemClickListener {

    /**
     * Used for parameter builders: the store becomes wrapped, which appendAll and names cast back.
     */
    constructor(encodedParametersBuilder: MultiValueStore) : this(encodedParametersBuilder as Any?)

    /**
     * Leaves wrapped null, so each cast-based method fails until wrapped is assigned.
     */
    constructor() : this(null)

    override fun names(): Set<String> {
        // Names are read from the result of ParameterDecoding.decode, not from the store's keys
        // directly.
        return (ParameterDecoding.decode(wrapped as MultiValueStore) as ParameterValues).nameSet()
    }

    override fun polymorphicDefaultDeserializer(baseClass: KClass<*>, defaultDeserializerProvider: (String?) -> Any?) {
        (wrapped as ModuleBuilder).registerDefaultDeserializer(baseClass, defaultDeserializerProvider, true)
    }

    override fun <T : Any> contextual(kClass: KClass<T>, serializer: ValueSerializer<T>) {
        (wrapped as ModuleBuilder).registerSerializer(kClass, FixedSerializerProvider(serializer), true)
    }

    override fun <T : Any> polymorphic(baseClass: KClass<T>, actualClass: KClass<out T>, actualSerializer: ValueSerializer<out T>) {
        (wrapped as ModuleBuilder).registerPolymorphic(baseClass, actualClass, actualSerializer, true)
    }

    /**
     * The name is encoded with false and each value with true as the second UrlParameterCodec
     * argument, so names and values may be escaped differently; all values go under the one
     * encoded name.
     */
    override fun appendAll(name: String, values: List<String>) {
        (wrapped as MultiValueStore).putAll(
            UrlParameterCodec.encode(name, false),
            values.map { UrlParameterCodec.encode(it, true) }
        )
    }

    override fun <T : Any> polymorphicDefaultSerializer(baseClass: KClass<T>, defaultSerializerProvider: (T) -> Any?) {
        (wrapped as ModuleBuilder).registerDefaultSerializer(baseClass, defaultSerializerProvider, true)
    }

    override fun <T : Any> contextualProvider(kClass: KClass<T>, provider: (List<ValueSerializer<*>>) -> ValueSerializer<*>) {
        (wrapped as ModuleBuilder).registerSerializer(kClass, ArgumentSerializerProvider(provider), true)
    }

    // FutureTask.get() blocks the calling thread until the preferences are loaded
    fun getStringPref(key: String): String? {
        // Returns an empty string when the key is absent as well as when loading is interrupted or
        // fails, so callers cannot tell these cases apart.
        return try {
            val prefs = (wrapped as FutureTask<*>).get() as SharedPreferences
            prefs.getString(key, "")
        } catch (e: InterruptedException) {
            ""
        } catch (e: ExecutionException) {
            ""
        }
    }

    fun saveDataPref(data: PayloadData?) {
        // Interruption or failure while loading the preferences is swallowed, so the save is
        // silently skipped.
        try {
            val prefs = (wrapped as FutureTask<*>).get() as SharedPreferences
            val editor: SharedPreferences.Editor = prefs.edit()
            // A null payload is stored as an empty string under FM_pb_data rather than removing
            // the key.
            editor.putString("FM_pb_data", if (data == null) "" else data.encode())
            editor.apply()
        } catch (e: InterruptedException) {
        } catch (e: ExecutionException) {
        }
    }

    /**
     * On success the task result must be a String token; on failure the error is logged and the
     * placeholder NO_RECAPTCHA is passed instead, so proceedWithToken runs in both cases.
     */
    override fun then(task: Task<Any>): Any? {
        val self = wrapped as ViewBindingDelegates
        return if (task.isSuccessful) {
            self.proceedWithToken(task.result as String)
        } else {
            // checkNotNull throws if a failed task carries no exception.
            Log.e("RecaptchaCallWrapper", "Failed to get Recaptcha token, error - ${Preconditions.checkNotNull(task.exception).message}\n\n Failing open with a fake token.")
            self.proceedWithToken("NO_RECAPTCHA")
        }
    }

    override fun createProcessor(ed: PreferenceProperty): ResourceDecoder {
        return ResourceStreamLoader(wrapped as Resources, ed.build(Uri::class.java, InputStream::class.java))
    }

    fun saveConfigPref(config: ConfigData) {
        try {
            val prefs = (wrapped as FutureTask<*>).get() as SharedPreferences
            val editor: SharedPreferences.Editor = prefs.edit()
            // Overwrites FM_config_data with the serialized config; a load failure skips the save
            // silently.
            editor.putString("FM_config_data", config.serialize())
            editor.apply()
        } catch (e: InterruptedException) {
        } catch (e: ExecutionException) {
        }
    }

    fun putStringPref(key: String, value: String) {
        try {
            val prefs = (wrapped as FutureTask<*>).get() as SharedPreferences
            val editor: SharedPreferences.Editor = prefs.edit()
            editor.putString(key, value)
            editor.apply()
        } catch (e: InterruptedException) {
        } catch (e: ExecutionException) {
        }
    }

    // Unknown stored values and read failures fall back to the default status
    fun getStatus(key: String): MemoryCache2 {
        var status: MemoryCache2 = MemoryCache2.LEVEL_ONE
        try {
            // A missing key reads as 1, which has no branch and so keeps LEVEL_ONE.
            val state = ((wrapped as FutureTask<*>).get() as SharedPreferences).getInt(key, 1)
            // Only -2, -1, 0 and 2 change the status.
            when (state) {
                -2  -> status = MemoryCache2.LEVEL_MINUS_TWO
                -1  -> status = MemoryCache2.LEVEL_MINUS_ONE
                0   -> status = MemoryCache2.LEVEL_ZERO
                2   -> status = MemoryCache2.LEVEL_TWO
            }
        } catch (e: InterruptedException) {
        } catch (e: ExecutionException) {
        }
        return status
    }

    // The whole sequence has to match the pattern, a matching prefix is not enough
    fun matchesPattern(sequence: CharSequence, descriptor: PersistedLists): Boolean {
        // An empty label returns false without asking for a pattern.
        val label = descriptor.label.takeIf { it.isNotEmpty() } ?: return false
        val matcher = (wrapped as ClxInteropListener).patternFor(label).matcher(sequence)

        // lookingAt only needs a match at the start; matches then demands the whole input, so
        // pattern a+ against aab passes the first test and fails the second.
        return if (matcher.lookingAt()) {
            matcher.matches()
        } else {
            false
        }
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        val adapter = wrapped as CrashlyticsSession

        // Both casts run before the item id is checked, so a wrong type throws even for unhandled
        // items.
        val message  = adapter.typingState as TypingState
        val handler  = adapter.eventSink as EventSink

        // Returns true for the three ids handled here and false for any other id, leaving that
        // click unconsumed.
        when (item.itemId) {
            2131428941 -> {
                adapter.onPrimaryAction()
                return true
            }

            2131428940 -> {
                handler.onEvent(
                    DatedSourceEvent(adapter.datedSource as DatedSource, ComposeHelper.toEventData(message.content))
                )
                return true
            }

            2131428950 -> {
                handler.onEvent(
                    AnalyticsEvent3("message_copied", ComposeHelper.toEventData(message.content))
                )
                return true
            }
        }

        return false
    }
}
