/*
 * Stores typed settings as key/value records, each holding raw bytes and a numeric type tag: 5 for
 * strings, 2 for floats, 1 for booleans, with ints and longs built by EmptySerializers.longRecord.
 * Getters look up the record by key and decode it, and setters upsert it, so a null value deletes
 * the key instead. kvPairDao must be a VpnProfileSourceImpl, since each DAO call casts to it.
 * observeKey maps the DAO's per-key flow to values and drops consecutive repeats.
 */
package com.free.vpn.proxy.hotspot

import androidx.room.util.performSuspending
import com.superior.billing.impl.data.preference_impl.SettingsDB
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.withContext

class KeyValueRepository(
    val kvPairDao: VpnProfileSource,
    val db: SettingsDB
) : KeyValueStore {

    override suspend fun getString(key: String): String? {
        // Only a record tagged 5 reads as a string, so a record of another type under the same key
        // yields null. The bytes are decoded with the platform default charset, the same one
        // toByteArray uses in setString.
        return (kvPairDao as VpnProfileSourceImpl).findByKey(key)?.takeIf { it.type == 5L }?.let { String(it.value) }
    }

    override suspend fun setString(key: String, value: String?) {
        if (value != null) {
            val valueBytes = value.toByteArray()
            (kvPairDao as VpnProfileSourceImpl).upsert(KeyValueRecord(key, valueBytes, 5L))
        } else {
            deleteByKey(key)
        }
    }

    override suspend fun getInt(key: String): Int? {
        // Ints share the long encoding, so toInt keeps only the low 32 bits of a larger stored
        // long; for example 4294967297 reads back as 1.
        return (kvPairDao as VpnProfileSourceImpl).findByKey(key)?.let(EmptySerializers::readLong)?.toInt()
    }

    override suspend fun setInt(key: String, value: Int?) {
        if (value != null) {
            (kvPairDao as VpnProfileSourceImpl).upsert(EmptySerializers.longRecord(value.toLong(), key))
        } else {
            deleteByKey(key)
        }
    }

    override suspend fun getLong(key: String): Long? {
        return (kvPairDao as VpnProfileSourceImpl).findByKey(key)?.let(EmptySerializers::readLong)
    }

    override suspend fun setLong(key: String, value: Long?) {
        if (value != null) {
            (kvPairDao as VpnProfileSourceImpl).upsert(EmptySerializers.longRecord(value, key))
        } else {
            deleteByKey(key)
        }
    }

    override suspend fun getFloat(key: String): Float? {
        return (kvPairDao as VpnProfileSourceImpl).findByKey(key)?.let(EmptySerializers::readFloat)
    }

    override suspend fun setFloat(key: String, value: Float?) {
        if (value != null) {
            val memory = HiltFactoryHelper.allocate(Float.SIZE_BYTES)
            // Stores the float's raw 32-bit pattern, so -0.0 and NaN bit patterns are written
            // unchanged.
            memory.buffer.putInt(value.toRawBits())
            val valueBytes = memory.toByteArray(Float.SIZE_BYTES)
            (kvPairDao as VpnProfileSourceImpl).upsert(KeyValueRecord(key, valueBytes, 2))
        } else {
            deleteByKey(key)
        }
    }

    override suspend fun getBoolean(key: String): Boolean? {
        return (kvPairDao as VpnProfileSourceImpl).findByKey(key)?.let(EmptySerializers::readBoolean)
    }

    override suspend fun setBoolean(key: String, value: Boolean?) {
        if (value != null) {
            val memory = HiltFactoryHelper.allocate(Byte.SIZE_BYTES)
            // True is written as byte 1 and false as 0 at index 0 of a one-byte buffer.
            memory.buffer.put(0, (if (value) 1 else 0).toByte())
            val valueBytes = memory.toByteArray(Byte.SIZE_BYTES)
            (kvPairDao as VpnProfileSourceImpl).upsert(KeyValueRecord(key, valueBytes, 1L))
        } else {
            deleteByKey(key)
        }
    }

    override suspend fun deleteByKey(key: String) {
        // Runs the delete for this key through Room's performSuspending as a write, since the
        // read-only flag is false, inside a transaction.
        performSuspending((kvPairDao as VpnProfileSourceImpl).db, false, true, KeyQuery(key, 21))
    }

    override suspend fun <R> runInTransaction(function: suspend () -> R) {
        // The function runs on SettingsDispatchers.dispatcher via RepositoryTransactionTask, and
        // its R result is not passed back, because this method returns Unit.
        withContext(SettingsDispatchers.dispatcher, RepositoryTransactionTask(this, function, 0))
    }

    override fun observeKey(key: String): Flow<Any?> {
        // Consecutive equal values from the transformed flow are emitted only once.
        return TransformedFlow((kvPairDao as VpnProfileSourceImpl).observeByKey(key), 19)
            .distinctUntilChanged()
    }
}
