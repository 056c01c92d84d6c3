package com.free.vpn.proxy.hotspot

class CodeUrl2(val url: String) : ButtonModel {
    /**
     * Equality and hash use only url, so equal urls make interchangeable keys.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CodeUrl2) return false
        if (url != other.url) return false
        return true
    }

    override fun hashCode(): Int = url.hashCode()

    override fun toString(): String = "CodeUrlModel(url=$url)"
}
