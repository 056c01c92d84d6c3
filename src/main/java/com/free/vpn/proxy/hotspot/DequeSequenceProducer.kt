package com.free.vpn.proxy.hotspot

import kotlin.collections.ArrayDeque

fun produceDequeSequence(root: TreeNode, filter: NodeFilter): Sequence<Any?> {
    return sequence {
        // The deque is created inside the block, so every new iteration of the sequence starts
        // with an empty one.
        val deque = ArrayDeque<Any?>()
        visitNodes(root, deque, filter, false, true)
    }
}
