/*
 * Collects header names and values in the inherited multi-value store, checks each new name and
 * value character by character, and throws ktor's exception with the first bad index; buildValues
 * wraps the collected map as HeaderValues.
 */
package com.free.vpn.proxy.hotspot

import io.ktor.http.IllegalHeaderNameException
import io.ktor.http.IllegalHeaderValueException

/**
 * Builder of HTTP header values that rejects illegal header names and values.
 */
public class HeaderValidator(
    capacity: Int
) : MultiValueStore(capacity) {
    override fun onKeyAdded(name: String) {
        super.onKeyAdded(name)
        // A space, any control character (anything at or below ' ') or a separator character
        // rejects the name, so "X Id" fails at index 1.
        name.forEachIndexed { index, ch ->
            if (ch <= ' ' || "\"(),/:;<=>?@[\\]{}".contains(ch)) {
                throw IllegalHeaderNameException(name, index)
            }
        }
    }

    override fun validateValue(value: String) {
        super.validateValue(value)
        // Tab is the only character below space that a value may hold.
        value.forEachIndexed { index, ch ->
            if (ch < ' ' && ch != '\t') {
                throw IllegalHeaderValueException(value, index)
            }
        }
    }

    public fun buildValues(): HeaderValues = HeaderValues(data as Map<String, List<String>>)
}
