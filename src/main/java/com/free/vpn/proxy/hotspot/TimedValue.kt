package com.free.vpn.proxy.hotspot

import kotlin.time.Duration

/**
 * A value with an attached duration.
 */
public data class TimedValue<T>(val value: T, val duration: Duration)
