package com.free.vpn.proxy.hotspot

/** A stored value as its flow emits it; [value] is null when nothing is stored. */
data class PreferenceValue<T>(val value: T?)
