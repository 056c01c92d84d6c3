/*
 * Persists preference values through a key-value DAO, storing each value as a byte array tagged
 * with a numeric valueType so that each typed reader accepts only entries written by its matching
 * writer. The type tags are 1 boolean, 2 float, 4 int and long, 5 string, 6 string set, 7 JSON
 * object, 8 encrypted JSON object, 9 encrypted string, 10 JSON list and 11 encrypted JSON list.
 * Primitives are packed with ByteBuffer, text as UTF-8, and objects and lists as Gson JSON, with
 * the encrypted kinds passed through SecurityProvider. Non-null writes notify registered listeners
 * and then insert an entry, while a null value deletes the key instead. Getters return null on a
 * missing key or a mismatched type, and overloads that take a default fall back to it.
 */
package com.free.vpn.proxy.hotspot.data.storage

import androidx.preference.PreferenceDataStore
import com.free.vpn.proxy.hotspot.KeyValueDao
import com.free.vpn.proxy.hotspot.KeyValueEntry
import com.free.vpn.proxy.hotspot.KeyValuePairDaoImpl
import com.free.vpn.proxy.hotspot.Registry
import com.free.vpn.proxy.hotspot.SecurityProvider
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.io.ByteArrayOutputStream
import java.lang.reflect.Type
import java.nio.Buffer
import java.nio.ByteBuffer
import java.util.HashSet
import kotlin.text.Charsets
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

open class RoomPreferenceDataStore(
    private val securityProvider: SecurityProvider,
    private val kvPairDao: KeyValueDao
) : PreferenceDataStore() {
    /**
     * Runs on the IO dispatcher, and the SupervisorJob keeps one failing child coroutine from
     * cancelling its siblings.
     */
    val backgroundScope: CoroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    /**
     * Listeners are kept in a set, so registering the same lambda instance twice keeps only one
     * copy. Every access is synchronized on the set itself.
     */
    private val listeners = HashSet<(RoomPreferenceDataStore, String, Any?) -> Unit>()

    open fun <T : Any?> putEncryptedObject(key: String, classOfT: Class<T>, value: T) {
        // Listeners are notified before the DAO write, and they receive the plain value, never the
        // encrypted form.
        notifyChangeListener(key, value)
        if (value == null) {
            kvPairDao.deleteByKey(key)
            return
        }
        // The JSON is encrypted first and then stored as UTF-8 bytes. getEncryptedObject reverses
        // these steps with decrypt.
        val encoder: (String) -> String? = securityProvider::encrypt
        kvPairDao.insert(
            KeyValueEntry().apply {
                this.key = key
                try {
                    valueType = 8
                    val json = Gson().toJson(value, classOfT)
                    encoder(json)?.let { this.value = it.toByteArray(Charsets.UTF_8) }
                } catch (e: Exception) {
                    Registry.e(e)
                }
            }
        )
    }

    /**
     * Decoding is left to KeyValueEntry.getObject, so this overload does not check valueType
     * itself.
     */
    fun <T : Any?> getObject(key: String, classOfT: Class<T>): T? {
        return kvPairDao.findKey(key)?.getObject(classOfT)
    }

    /**
     * Accepts only type-8 entries. The stored text goes through decoder before Gson parses it, and
     * any exception is logged through Registry.e, which leaves the result null.
     */
    fun <T : Any?> getObject(key: String, classOfT: Class<T>, decoder: (String) -> String?): T? {
        val entry = kvPairDao.findKey(key)
        var result: T? = null
        if (entry != null && entry.valueType == 8) {
            try {
                result = GsonBuilder().create()
                    .fromJson(decoder(String(entry.value, Charsets.UTF_8)), classOfT)
            } catch (e: Exception) {
                Registry.e(e)
            }
        }
        return result
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : Any?> getObjectFlow(key: String, classOfT: Class<T>): Flow<T> {
        // This requires the DAO to be a KeyValuePairDaoImpl. Any other KeyValueDao makes this cast
        // throw ClassCastException.
        val dao = kvPairDao as KeyValuePairDaoImpl
        // Emits null while the key is absent, so callers get nullable items despite the Flow<T>
        // cast.
        return dao.findKeyFlow(key).map { it?.getObject(classOfT) } as Flow<T>
    }

    open fun <T : Any?> getObject(key: String, classOfT: Class<T>, defaultValue: T): T {
        // Also falls back to the default when the stored entry decodes to null.
        return getObject(key, classOfT) ?: return defaultValue
    }

    open fun <T : Any?> getEncryptedObject(key: String, classOfT: Class<T>, defaultValue: T): T {
        return getObject(key, classOfT, decoder = securityProvider::decrypt) ?: return defaultValue
    }

    open fun <T : Any?> putObject(key: String, classOfT: Class<T>, value: T) {
        notifyChangeListener(key, value)
        if (value == null) {
            kvPairDao.deleteByKey(key)
            return
        }
        kvPairDao.insert(
            KeyValueEntry().apply {
                this.key = key
                try {
                    valueType = 7
                    this.value = Gson().toJson(value, classOfT).toByteArray(Charsets.UTF_8)
                } catch (e: Exception) {
                    Registry.e(e)
                }
            }
        )
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : Any?> getObjectList(key: String, classOfT: Class<T>, type: Type): List<T>? {
        val entry = kvPairDao.findKey(key)
        var list: List<T>? = null
        if (entry != null && entry.valueType == 10) {
            try {
                val parsed: Any = Gson().fromJson(String(entry.value, Charsets.UTF_8), type)
                list = parsed as List<T>
            } catch (e: Exception) {
                Registry.e(e)
            }
        }
        return list
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : Any?> getObjectList(
        key: String,
        classOfT: Class<T>,
        type: Type,
        decoder: (String) -> String?
    ): List<T>? {
        val entry = kvPairDao.findKey(key)
        var list: List<T>? = null
        // Accepts only type 11, the tag written by putEncryptedObjectList. Plain type-10 lists are
        // not visible here.
        if (entry != null && entry.valueType == 11) {
            try {
                val parsed: Any = GsonBuilder().create()
                    .fromJson(decoder(String(entry.value, Charsets.UTF_8)), type)
                list = parsed as List<T>
            } catch (e: Exception) {
                Registry.e(e)
            }
        }
        return list
    }

    open fun <T : Any?> getObjectList(
        key: String,
        classOfT: Class<T>,
        type: Type,
        defaultValue: List<T>?
    ): List<T>? {
        return getObjectList(key, classOfT, type) ?: return defaultValue
    }

    open fun <T : Any?> getEncryptedObjectList(
        key: String,
        classOfT: Class<T>,
        type: Type,
        defaultValue: List<T>?
    ): List<T>? {
        return getObjectList(key, classOfT, type, decoder = securityProvider::decrypt)
            ?: return defaultValue
    }

    /**
     * Gson serializes with the full list type, so the element types are kept in the JSON. A null
     * list deletes the key instead of storing JSON null.
     */
    open fun <T : Any?> putObjectList(key: String, classOfT: Class<T>, type: Type, value: List<T>?) {
        notifyChangeListener(key, value)
        if (value == null) {
            kvPairDao.deleteByKey(key)
            return
        }
        kvPairDao.insert(
            KeyValueEntry().apply {
                this.key = key
                try {
                    valueType = 10
                    this.value = Gson().toJson(value, type).toByteArray(Charsets.UTF_8)
                } catch (e: Exception) {
                    Registry.e(e)
                }
            }
        )
    }

    open fun <T : Any?> putEncryptedObjectList(
        key: String,
        classOfT: Class<T>,
        type: Type,
        value: List<T>?
    ) {
        notifyChangeListener(key, value)
        if (value == null) {
            kvPairDao.deleteByKey(key)
            return
        }
        val encoder: (String) -> String? = securityProvider::encrypt
        kvPairDao.insert(
            KeyValueEntry().apply {
                this.key = key
                try {
                    valueType = 11
                    val json = Gson().toJson(value, type)
                    encoder(json)?.let { this.value = it.toByteArray(Charsets.UTF_8) }
                } catch (e: Exception) {
                    Registry.e(e)
                }
            }
        )
    }

    /**
     * Stored as raw UTF-8 bytes under type 5, which only the type-5 getString reads back.
     */
    override fun putString(key: String, value: String?) {
        notifyChangeListener(key, value)
        if (value == null) {
            kvPairDao.deleteByKey(key)
            return
        }
        kvPairDao.insert(
            KeyValueEntry().apply {
                this.key = key
                valueType = 5
                this.value = value.toByteArray(Charsets.UTF_8)
            }
        )
    }

    override fun getString(key: String, defaultValue: String?): String? {
        return getString(key) ?: return defaultValue
    }

    override fun putStringSet(key: String, values: Set<String>?) {
        notifyChangeListener(key, values)
        if (values == null) {
            kvPairDao.deleteByKey(key)
            return
        }
        kvPairDao.insert(
            KeyValueEntry().apply {
                this.key = key
                valueType = 6
                // Each string is stored as a 4-byte length followed by its UTF-8 bytes
                val stream = ByteArrayOutputStream()
                val buffer = ByteBuffer.allocate(4)
                // The 4-byte lengths are big-endian, which is ByteBuffer's default. For example,
                // the set {"ab"} becomes 00 00 00 02 61 62, six bytes, and an empty set gives an
                // empty array.
                for (s in values) {
                    (buffer as Buffer).rewind()
                    val bytes = s.toByteArray(Charsets.UTF_8)
                    stream.write(buffer.putInt(bytes.size).array())
                    stream.write(bytes)
                }
                this.value = stream.toByteArray()
            }
        )
    }

    open fun putEncryptedString(key: String, value: String?) {
        notifyChangeListener(key, value)
        if (value == null) {
            kvPairDao.deleteByKey(key)
            return
        }
        val encoder: (String) -> String? = securityProvider::encrypt
        kvPairDao.insert(
            KeyValueEntry().apply {
                this.key = key
                // Type 9 keeps encrypted strings separate from plain type-5 strings, so a plain
                // getString never returns ciphertext.
                valueType = 9
                encoder(value)?.let { this.value = it.toByteArray(Charsets.UTF_8) }
            }
        )
    }

    open fun getEncryptedString(key: String, defaultValue: String?): String? {
        // Falls back to defaultValue both when the key is missing or of another type and when
        // decrypt returns null.
        return getString(key, decoder = securityProvider::decrypt) ?: defaultValue
    }

    override fun getStringSet(key: String, defValues: Set<String>?): Set<String>? {
        return getStringSet(key) ?: return defValues
    }

    override fun putInt(key: String, value: Int) {
        notifyChangeListener(key, value)
        kvPairDao.insert(
            KeyValueEntry().apply {
                this.key = key
                // Ints share type 4 and the 8-byte long layout with putLong, so getInt reads them
                // back through getLong.
                valueType = 4
                this.value = ByteBuffer.allocate(8).putLong(value.toLong()).array()
            })
    }

    override fun getInt(key: String, defValue: Int): Int {
        // getInt narrows with toInt. A long of 4294967297 (2^32 + 1) stored under the same key
        // reads back as 1.
        return getInt(key) ?: return defValue
    }

    /**
     * A null value deletes the key without notifying listeners, unlike the non-null path.
     */
    fun putInt(key: String, value: Int?) {
        if (value == null) {
            kvPairDao.deleteByKey(key)
            return
        }
        putLong(key, value.toLong())
    }

    override fun putLong(key: String, value: Long) {
        notifyChangeListener(key, value)
        kvPairDao.insert(
            KeyValueEntry().apply {
                this.key = key
                valueType = 4
                this.value = ByteBuffer.allocate(8).putLong(value).array()
            }
        )
    }

    override fun getLong(key: String, defValue: Long): Long {
        return getLong(key) ?: return defValue
    }

    fun putLong(key: String, value: Long?) {
        if (value == null) {
            kvPairDao.deleteByKey(key)
            return
        }
        putLong(key, value)
    }

    override fun putFloat(key: String, value: Float) {
        notifyChangeListener(key, value)
        kvPairDao.insert(
            KeyValueEntry().apply {
                this.key = key
                valueType = 2
                // The float is stored as 4 bytes, and getFloat reads back the first 4 bytes of the
                // entry.
                this.value = ByteBuffer.allocate(4).putFloat(value).array()
            }
        )
    }

    override fun getFloat(key: String, defValue: Float): Float {
        return getFloat(key) ?: return defValue
    }

    fun putFloat(key: String, value: Float?) {
        if (value == null) {
            kvPairDao.deleteByKey(key)
            return
        }
        putFloat(key, value)
    }

    override fun putBoolean(key: String, value: Boolean) {
        notifyChangeListener(key, value)
        kvPairDao.insert(
            KeyValueEntry().apply {
                this.key = key
                valueType = 1
                // Stored as a single byte, 1 for true and 0 for false. getBoolean treats any
                // nonzero byte as true.
                this.value = ByteBuffer.allocate(1).put((if (value) 1 else 0).toByte()).array()
            }
        )
    }

    override fun getBoolean(key: String, defValue: Boolean): Boolean {
        return getBoolean(key) ?: return defValue
    }

    fun putBoolean(key: String, value: Boolean?) {
        if (value == null) {
            kvPairDao.deleteByKey(key)
            return
        }
        putBoolean(key, value)
    }

    open fun hasKey(key: String): Boolean {
        // Like the other DAO casts, this one requires KeyValuePairDaoImpl.
        val dao = kvPairDao as KeyValuePairDaoImpl
        return dao.hasKey(key)
    }

    fun getString(key: String): String? {
        val entry = kvPairDao.findKey(key)
        // Only type-5 entries are returned, so an encrypted type-9 string reads as null here.
        return if (entry != null && entry.valueType == 5) String(entry.value, Charsets.UTF_8) else null
    }

    fun getString(key: String, decoder: (String) -> String?): String? {
        val entry = kvPairDao.findKey(key)
        var result: String? = null
        if (entry != null && entry.valueType == 9) {
            // decoder may return null, and that null passes through as the result.
            result = decoder(String(entry.value, Charsets.UTF_8))
        }
        return result
    }

    fun getInt(key: String): Int? = getLong(key)?.toInt()

    /**
     * Returns null when the key is absent. Otherwise decoding is left to
     * KeyValueEntry.getLongValue.
     */
    fun getLong(key: String): Long? = kvPairDao.findKey(key)?.getLongValue()

    fun getStringSet(key: String): Set<String>? {
        val entry = kvPairDao.findKey(key)
        var set: HashSet<String>? = null
        if (entry != null && entry.valueType == 6) {
            // Parses the length-prefixed layout written by putStringSet. Duplicate strings
            // collapse, and an empty stored array yields an empty set rather than null.
            val buffer = ByteBuffer.wrap(entry.value)
            set = HashSet()
            while (buffer.hasRemaining()) {
                // Reads a 4-byte big-endian length, and get then fills exactly that many bytes. A
                // truncated array throws BufferUnderflowException here.
                val bytes = ByteArray(buffer.int)
                buffer.get(bytes)
                set.add(String(bytes, Charsets.UTF_8))
            }
        }
        return set
    }

    fun getFloat(key: String): Float? {
        val entry = kvPairDao.findKey(key)
        if (entry != null && entry.valueType == 2) {
            return ByteBuffer.wrap(entry.value).float
        }
        return null
    }

    fun getBoolean(key: String): Boolean? {
        val entry = kvPairDao.findKey(key)
        if (entry != null && entry.valueType == 1) {
            return ByteBuffer.wrap(entry.value).get() != 0.toByte()
        }
        return null
    }

    /**
     * Listeners see null for the deleted key. The DAO's deleteByKey result is returned unchanged.
     */
    open fun deleteByKey(key: String): Int {
        notifyChangeListener(key, null)
        return kvPairDao.deleteByKey(key)
    }

    open fun findKeysByPrefix(prefix: String): List<String> {
        val dao = kvPairDao as KeyValuePairDaoImpl
        return dao.findKeysByPrefix(prefix)
    }

    /**
     * Returns the same lambda so the caller can keep it and later pass that instance to
     * unregisterChangeListener.
     */
    fun registerChangeListener(
        listener: (RoomPreferenceDataStore, String, Any?) -> Unit
    ): (RoomPreferenceDataStore, String, Any?) -> Unit {
        synchronized(listeners) { listeners.add(listener) }
        return listener
    }

    fun unregisterChangeListener(listener: (RoomPreferenceDataStore, String, Any?) -> Unit) {
        synchronized(listeners) { listeners.remove(listener) }
    }

    private fun notifyChangeListener(key: String, value: Any?) {
        // Callbacks run on the calling thread, using a snapshot copied under the lock. Because the
        // lock is released first, a listener can register or unregister during notification
        // without a ConcurrentModificationException.
        val callbacks = synchronized(listeners) { listeners.toList() }
        callbacks.forEach { listener -> listener(this, key, value) }
    }
}
