package com.free.vpn.proxy.hotspot

import java.util.regex.Matcher
import kotlin.text.MatchGroup

// kind 0: the values of a map; any other kind: the groups of a regex match
class MatchGroupCollection(private val backing: Any, private val kind: Int) :
    BaseCollection<Any?>(0) {
    /**
     * One more than groupCount(), because group 0 (the whole match) is not included in
     * groupCount().
     */
    override val size: Int
        get() = when (kind) {
            0 -> (backing as BaseMap<*, *>).size
            else -> (backing as MatchResult2).matcher.groupCount() + 1
        }

    override fun iterator(): Iterator<Any?> = when (kind) {
        0 -> EntryIterator((backing as BaseMap<*, *>).entries.iterator(), 1)
        else -> TransformingIterator(
            SequenceUtils.map(CollectionUtils.indices(this@MatchGroupCollection).asSequence(), DispatchFunction2(this, 27))
        )
    }

    override fun contains(element: Any?): Boolean = when (kind) {
        0 -> (backing as BaseMap<*, *>).containsValue(element)
        else -> if (element != null && element !is MatchGroup) false else super.contains(element)
    }

    override fun isEmpty() = when (kind) {
        // A regex match always has group 0, so it is never empty.
        1 -> false
        else -> super.isEmpty()
    }

    fun getGroup(index: Int): MatchGroup? {
        val matcher: Matcher = (backing as MatchResult2).matcher
        val range = RangeUtils.until(matcher.start(index), matcher.end(index))
        // Matcher.start returns -1 for a group that took no part in the match, so that group gives
        // null.
        return if (range.first >= 0) {
            MatchGroup(matcher.group(index), range)
        } else null
    }
}
