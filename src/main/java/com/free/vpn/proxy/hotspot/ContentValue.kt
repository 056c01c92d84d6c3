package com.free.vpn.proxy.hotspot

/** A JSON primitive value: [asString] gives its raw content, toString its JSON text. */
abstract class ContentValue {
    abstract fun asString(): String
}

/** Writes JSON string literals. */
object StringFormatter {
    /** Appends [value] to [out] in double quotes, escaping quotes, backslashes and control characters. */
    fun appendFormatted(value: String, out: StringBuilder) {
        out.append('"')
        for (ch in value) {
            when {
                ch == '"' -> out.append("\\\"")
                ch == '\\' -> out.append("\\\\")
                ch == '\n' -> out.append("\\n")
                ch == '\r' -> out.append("\\r")
                ch == '\t' -> out.append("\\t")
                ch < ' ' -> out.append("\\u").append(ch.code.toString(16).padStart(4, '0'))
                else -> out.append(ch)
            }
        }
        out.append('"')
    }
}
