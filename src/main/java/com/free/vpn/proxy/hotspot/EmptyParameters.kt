package com.free.vpn.proxy.hotspot

/**
 * An empty and immutable [ConfigConstants] instance.
 */
object EmptyParameters : ConfigConstants {
    override val isValid: Boolean
        get() = true

    /**
     * There are no names, so every lookup gives null.
     */
    override fun get(name: String): List<String>? = null

    /**
     * Equal to any ConfigConstants that reports itself empty, not only this object.
     */
    override fun equals(other: Any?): Boolean = other is ConfigConstants && other.isEmpty()

    override fun forEach(body: (String, List<String>) -> Unit) = CommonUtils.forEachEntry(this, body)

    override fun names(): Set<String> = EmptyMarker4

    override fun isEmpty() = true

    override fun emptyNames(): Set<String> = EmptyMarker4

    override fun toString() = "Parameters $EmptyMarker4"
}
