/*
 * Wraps any value as the string from its toString(). It keeps a flag saying whether toString()
 * passes that string through StringFormatter. asString() always gives the raw string.
 */
package com.free.vpn.proxy.hotspot

class FormattedBody(
    body: Any,
    val formatted: Boolean
) : ContentValue() {

    val content: String = body.toString()

    override fun asString() = content

    override fun toString() = if (formatted) {
        buildString { StringFormatter.appendFormatted(content, this) }
    } else {
        content
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing javaClass means an instance of a subclass is never equal to a plain
        // FormattedBody.
        if (other == null || javaClass != other.javaClass) return false
        other as FormattedBody
        return formatted == other.formatted && content == other.content
    }

    override fun hashCode() = 31 * formatted.hashCode() + content.hashCode()
}
