@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.free.vpn.proxy.hotspot

import kotlinx.serialization.json.internal.ESCAPE_MARKERS
import kotlinx.serialization.json.internal.ESCAPE_STRINGS
import kotlinx.serialization.json.internal.JsonFriendModuleApi

/**
 * How the JSON string writer escapes a char below 93, as kotlinx-serialization-json's own table:
 * flags 0 copies it, 1 writes the whole replacement, any other value writes a backslash and that
 * value as a char.
 */
@OptIn(JsonFriendModuleApi::class)
object JsonEscapes {
    @JvmField
    val replacements: Array<String?> = ESCAPE_STRINGS

    @JvmField
    val flags: ByteArray = ESCAPE_MARKERS
}
