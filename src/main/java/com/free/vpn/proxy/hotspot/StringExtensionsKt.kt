/*
 * String helpers: take and drop clamp the count to the length and reject negative counts, lastChar
 * reads the final character, copyCharsTo copies characters into a persistent builder, and chunked
 * splits a string into pieces of 8096 characters.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com.free.vpn.proxy.hotspot

import androidx.compose.runtime.external.kotlinx.collections.immutable.PersistentCollection

fun CharSequence.copyCharsTo(destination: PersistentCollection.Builder<Char>) {
    for (i in 0 until length) {
        destination.add(this[i])
    }
}

/**
 * For example, "abc".drop(5) gives "" instead of throwing.
 */
fun String.drop(n: Int): String {
    require(n >= 0) { "Requested character count $n is less than zero." }
    return substring(n.coerceAtMost(length))
}

fun String.take(n: Int): String {
    require(n >= 0) { "Requested character count $n is less than zero." }
    return substring(0, n.coerceAtMost(length))
}

/**
 * For an empty string, length - 1 is -1, which is clamped to 0, so the result is "".
 */
fun String.dropLastChar() = take((length - 1).coerceAtLeast(0))

fun CharSequence.lastChar(): Char {
    if (length == 0) throw NoSuchElementException("Char sequence is empty.")
    return this[lastIndex]
}

fun String.chunked(): ArrayList<Any?> {
    val transform: (CharSequence) -> String = { it.toString() }
    val size = 8096
    require(size > 0) { "size $size must be greater than zero." }

    // The initial capacity is the rounded-up number of chunks, so 20000 characters give 2 + 1 = 3.
    val list = ArrayList<Any?>(length / size + if (length % size == 0) 0 else 1)
    var startIndex = 0
    // the endIndex >= 0 check guards against Int overflow
    while (startIndex >= 0 && startIndex < length) {
        val endIndex = startIndex + size
        // Only the last chunk can be shorter: 20000 characters split into 0–8096, 8096–16192 and
        // 16192–20000.
        list.add(transform.invoke(subSequence(startIndex, if (endIndex in 0 .. length) endIndex else length)))
        startIndex = endIndex
    }
    return list
}
