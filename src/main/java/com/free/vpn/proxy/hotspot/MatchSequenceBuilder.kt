package com.free.vpn.proxy.hotspot

/** Indices, in steps of six across all pages, whose entry in [buffer] is not -1. */
internal class MatchSequenceBuilder(val buffer: IntPagedBuffer) : Sequence<Int> {
    /**
     * The index keeps counting across pages. For example, pages of sizes 12 and 6 give candidates
     * 0, 6 and 12.
     */
    override fun iterator(): Iterator<Int> = iterator {
        var index = 0
        for (page in buffer.pages) {
            var offset = 0
            while (offset < (page as IntArray).size) {
                if (buffer.getAt(index) != -1) yield(index)
                offset += 6
                index += 6
            }
        }
    }
}
