package com.free.vpn.proxy.hotspot.data.model.storage

import com.free.vpn.proxy.hotspot.SecurityProvider
import java.lang.reflect.Type

/**
 * A value to move out of the old SharedPreferences: read under [key], decrypted with [cypher] when
 * there is one, and handed to the callback that stores it anew.
 */
sealed class MigrationRule {
    abstract val key: String
    abstract val cypher: SecurityProvider?

    /** A string value, handed on as it is. */
    class StringMigrationRule(
        override val key: String,
        override val cypher: SecurityProvider?,
        val callback: (String) -> Unit,
    ) : MigrationRule()

    /** A JSON value, read as [type] before it is handed on. */
    class ObjectMigrationRule(
        override val key: String,
        override val cypher: SecurityProvider?,
        val type: Type,
        val callback: (Any) -> Unit,
    ) : MigrationRule()
}
