package com.free.vpn.proxy.hotspot

/** A map key equal to any string that differs from [content] only in case; prints as given. */
internal class CaseInsensitiveString(val content: String) {
    private val hash: Int = content.lowercase().hashCode()

    override fun equals(other: Any?): Boolean =
        (other as? CaseInsensitiveString)?.content?.equals(content, ignoreCase = true) == true

    override fun hashCode(): Int = hash

    override fun toString(): String = content
}

internal fun String.caseInsensitive(): CaseInsensitiveString = CaseInsensitiveString(this)
