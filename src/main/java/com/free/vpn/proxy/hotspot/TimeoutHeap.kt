/*
 * A binary min-heap of TimeoutNode ordered by timeoutNanos, stored 1-based in nodes. The root is
 * at slot 1 and the children of slot i are at 2i and 2i+1. size is the slot of the last node, and
 * nodes must be assigned before any call. Each node records its own slot, so remove finds it
 * directly, and -1 marks a node that is out of the heap. Nodes are compared by the sign of the
 * difference of their timeoutNanos values.
 */
package com.free.vpn.proxy.hotspot

class TimeoutHeap {
    lateinit var nodes: Array<TimeoutNode?>
    @JvmField
    var size: Int = 0

    /**
     * Starting at slot start, each parent that expires later is moved down one level until an
     * earlier parent is found. For example, with start 5 and a later parent at 2, that parent
     * moves to 5, and if the node at 1 is earlier, the new node is placed at 2.
     */
    fun siftUp(node: TimeoutNode, start: Int) {
        var i = start
        var parent: Int
        while (i shr 1 != 0 && nodes[i shr 1]!!.timeoutNanos().let { node.timeoutNanos() - it } < 0) {
            parent = i shr 1
            nodes[parent]!!.index = i
            nodes[i] = nodes[parent]
            i = parent
        }
        nodes[i] = node
        node.index = i
    }

    fun remove(removed: TimeoutNode) {
        val oldIndex = removed.index
        require(oldIndex != -1)

        val last = size
        val lastNode = nodes[last]!!
        removed.index = -1
        nodes[last] = null
        size = last - 1

        // If the removed node was the last one, no gap is left to fill.
        if (removed === lastNode) return

        val removedNanos = removed.timeoutNanos()
        val diff = lastNode.timeoutNanos() - removedNanos
        if (diff == 0L) {
            nodes[oldIndex] = lastNode

            lastNode.index = oldIndex
            return
        }

        // The last node fills the gap at oldIndex. A later deadline sinks it down the heap, and an
        // earlier one lifts it up with siftUp.
        var i = oldIndex
        if (diff > 0) {
            while (true) {
                var leftChild = i shl 1
                // When both children exist, the earlier one is chosen, and a tie goes to the right
                // child. A lone left child is used as it is.
                if (leftChild + 1 <= size) {
                    val left = nodes[leftChild]!!
                    val right = nodes[leftChild + 1]!!
                    val leftNanos = left.timeoutNanos()
                    val diff = right.timeoutNanos() - leftNanos
                    if (diff <= 0) leftChild += 1
                } else if (leftChild > size) break

                val leftChild1 = nodes[leftChild]!!
                val lastNanos = lastNode.timeoutNanos()
                val diff = leftChild1.timeoutNanos() - lastNanos
                // The descent stops once no child expires earlier than lastNode.
                if (diff >= 0) break

                val oldIdx = leftChild1.index
                leftChild1.index = i
                nodes[i] = leftChild1

                i = oldIdx
            }
            nodes[i] = lastNode
            lastNode.index = i
            return
        }
        siftUp(lastNode, i)
    }
}
