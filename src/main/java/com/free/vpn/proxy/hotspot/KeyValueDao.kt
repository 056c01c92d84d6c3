package com.free.vpn.proxy.hotspot

/**
 * Room DAO of the settings database's KeyValuePair table ([KeyValuePairDaoImpl]).
 */
interface KeyValueDao {
    fun findKey(key: String): KeyValueEntry?

    /** Stores the entry, replacing the one with the same key. */
    fun insert(entry: KeyValueEntry)

    /** Removes the key's row; returns how many rows went (0 or 1). */
    fun deleteByKey(key: String): Int
}
