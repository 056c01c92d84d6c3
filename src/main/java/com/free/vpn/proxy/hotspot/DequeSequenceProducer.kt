/*
 * Lazily walks a file tree with okio's collectRecursively, using a fresh deque each time the
 * sequence is iterated. The flags given are false for following symlinks and true for postorder,
 * so children come before their parent.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.free.vpn.proxy.hotspot

import kotlin.collections.ArrayDeque
import okio.FileSystem as TreeNode
import okio.Path as NodeFilter
import okio.internal.collectRecursively as visitNodes

fun produceDequeSequence(root: TreeNode, filter: NodeFilter): Sequence<Any?> {
    return sequence {
        val deque = ArrayDeque<NodeFilter>()
        visitNodes(root, deque, filter, false, true)
    }
}
