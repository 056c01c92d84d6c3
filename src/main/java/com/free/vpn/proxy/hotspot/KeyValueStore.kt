package com.free.vpn.proxy.hotspot

import kotlinx.coroutines.flow.Flow

/** A typed key-value store ([KeyValueRepository]); a null value deletes the key. */
interface KeyValueStore {
    suspend fun getString(key: String): String?
    suspend fun setString(key: String, value: String?)
    suspend fun getInt(key: String): Int?
    suspend fun setInt(key: String, value: Int?)
    suspend fun getLong(key: String): Long?
    suspend fun setLong(key: String, value: Long?)
    suspend fun getFloat(key: String): Float?
    suspend fun setFloat(key: String, value: Float?)
    suspend fun getBoolean(key: String): Boolean?
    suspend fun setBoolean(key: String, value: Boolean?)
    suspend fun deleteByKey(key: String)
    suspend fun <R> runInTransaction(function: suspend () -> R)
    fun observeKey(key: String): Flow<Any?>
}
