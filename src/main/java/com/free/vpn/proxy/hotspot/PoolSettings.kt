package com.free.vpn.proxy.hotspot

/** How many free instances a pool keeps: two more than the processors, as the crypto provider's pooling does. */
object PoolSettings {
    @JvmField
    val maxSize: Int = Runtime.getRuntime().availableProcessors() + 2
}
