package com.free.vpn.proxy.hotspot

/**
 * The shared empty, read-only list. Callers name it as itself or through [instance], [EMPTY] and
 * [list]; all are this one object.
 */
object EmptyLists : List<Nothing> by emptyList() {
    @JvmField
    val EMPTY: List<Nothing> = this

    val instance: List<Nothing>
        get() = this

    val list: List<Nothing>
        get() = this

    override fun equals(other: Any?): Boolean = other is List<*> && other.isEmpty()

    override fun hashCode(): Int = 1

    override fun toString(): String = "[]"
}
