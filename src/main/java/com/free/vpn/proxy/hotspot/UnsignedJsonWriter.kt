/*
 * Extends the kotlinx JSON composer so signed integer primitives print as their unsigned reading,
 * optionally wrapped in quotes. It builds on internal library classes, which is why it carries the
 * suppressions and the opt-in.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(JsonFriendModuleApi::class)

package com.free.vpn.proxy.hotspot

import kotlinx.serialization.json.internal.JsonFriendModuleApi
import kotlinx.serialization.json.internal.Composer as Endpoint
import kotlinx.serialization.json.internal.InternalJsonWriter as OutputWriter

internal class UnsignedJsonWriter(
    writer: OutputWriter,
    private val quoted: Boolean,
) : Endpoint(writer) {
    override fun print(value: Byte) {
        val string = value.toUByte().toString()
        // A Byte of -1 prints as 255, or as "255" when quoted is set. print(string) resolves to
        // the base String overload, so it does not recurse into these numeric overrides.
        if (quoted) printQuoted(string) else print(string)
    }

    override fun print(value: Short) {
        val string = value.toUShort().toString()
        if (quoted) printQuoted(string) else print(string)
    }

    override fun print(value: Int) {
        val string = value.toUInt().toString()
        if (quoted) printQuoted(string) else print(string)
    }

    override fun print(value: Long) {
        val string = value.toULong().toString()
        if (quoted) printQuoted(string) else print(string)
    }
}
