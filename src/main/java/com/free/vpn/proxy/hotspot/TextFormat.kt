package com.free.vpn.proxy.hotspot

/** String building steps that end with a value. */
object TextFormat {
    @JvmStatic
    fun finish(builder: StringBuilder, suffix: String, value: Any?): String =
        builder.append(value).append(suffix).toString()

    @JvmStatic
    fun wrap(prefix: String, suffix: String, value: Any?): String = prefix + value + suffix
}
