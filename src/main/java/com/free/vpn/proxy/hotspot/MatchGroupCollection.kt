/*
 * Presents either a map's values or a regex match's groups as a read-only collection, switching
 * every member on kind; match mode builds one MatchGroup per group index from the Matcher.
 */
package com.free.vpn.proxy.hotspot

import java.util.regex.Matcher
import kotlin.text.MatchGroup

// kind 0: the values of a map; any other kind: the groups of a regex match
class MatchGroupCollection(private val backing: Any, private val kind: Int) :
    AbstractCollection<Any?>() {
    /**
     * Adding one counts group 0, the whole match, so a pattern with two groups gives size 3.
     */
    override val size: Int
        get() = when (kind) {
            0 -> (backing as AbstractMap<*, *>).size
            else -> (backing as MatchResult2).matcher.groupCount() + 1
        }

    override fun iterator(): Iterator<Any?> = when (kind) {
        0 -> (backing as AbstractMap<*, *>).values.iterator()
        else -> indices.asSequence().map { getGroup(it) }.iterator()
    }

    override fun contains(element: Any?): Boolean = when (kind) {
        0 -> (backing as AbstractMap<*, *>).containsValue(element)
        else -> if (element != null && element !is MatchGroup) false else super.contains(element)
    }

    override fun isEmpty() = when (kind) {
        1 -> false
        else -> super.isEmpty()
    }

    fun getGroup(index: Int): MatchGroup? {
        val matcher: Matcher = (backing as MatchResult2).matcher
        val range = matcher.start(index) until matcher.end(index)
        // Matcher.start returns -1 for a group that took no part in the match, which yields null
        // here.
        return if (range.first >= 0) {
            MatchGroup(matcher.group(index), range)
        } else null
    }
}
