package com.free.vpn.proxy.hotspot

import kotlin.reflect.KType

/** A setting the payment library stores: its [key], the [type] of its value and the value when none is stored. */
interface ConfigEntry {
    val key: String
    val type: KType
    val defaultValue: Any?
}
