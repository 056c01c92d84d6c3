package com.free.vpn.proxy.hotspot

/** The payment engine's request templates: "{name}" placeholders and "{fn('...')}" function calls. */
object TemplateStrings {
    /** [template] with each "{key}" of [values] replaced by its value ("null" for a null). */
    fun fill(template: String, vararg values: Pair<String, Any?>): String =
        values.fold(template) { text, (key, value) -> text.replace("{$key}", value.toString()) }

    /**
     * Replaces each "{...}" of [text] whose name (the text before any "(") has a function in
     * [functions] by what that function gives for the text between the braces; braces nest, and
     * unknown names stay as written.
     */
    fun replacePlaceholders(text: String, functions: Map<String, (String) -> Any?>): String {
        val result = StringBuilder()
        var index = 0
        while (index < text.length) {
            if (text[index] == '{') {
                var depth = 0
                var end = index
                while (end < text.length) {
                    if (text[end] == '{') depth++
                    if (text[end] == '}' && --depth == 0) break
                    end++
                }
                val expression = if (end < text.length) text.substring(index + 1, end) else null
                val function = expression?.let { functions[it.substringBefore('(').trim()] }
                if (function != null) {
                    result.append(function(expression))
                    index = end + 1
                    continue
                }
            }
            result.append(text[index])
            index++
        }
        return result.toString()
    }
}
