package com.free.vpn.proxy.hotspot

import com.google.gson.Gson
import java.util.Locale

/** String building steps shared by toString and key methods. */
object StringFormat {
    @JvmStatic
    fun appendTwoStrings(builder: StringBuilder, first: String?, second: String?): String =
        builder.append(first).append(second).toString()

    /** prefix, value, suffix: (3, "rounded-", "-0") gives "rounded-3-0". */
    @JvmStatic
    fun concatIntTwoStrings(value: Int, prefix: String, suffix: String): String = prefix + value + suffix

    /** (5, 9, "at ", " of ") gives "at 5 of 9". */
    @JvmStatic
    fun concat(first: Int, second: Int, prefix: String, infix: String): String = prefix + first + infix + second

    @JvmStatic
    fun finish(builder: StringBuilder, value: Any?, suffix: String): String =
        builder.append(value).append(suffix).toString()

    /** A response body as InternalApiEvents events log it: its JSON text. */
    @JvmStatic
    fun toJsonString(value: Any): String = Gson().toJson(value)

    /** A call's duration as InternalApiEvents events log it, in seconds: 1234 gives "1.234 s". */
    @JvmStatic
    fun formatDuration(millis: Long): String = String.format(Locale.US, "%.3f s", millis / 1000.0)
}
