package com.free.vpn.proxy.hotspot

/** A sequence that can be iterated only once: handed on to the stdlib's `constrainOnce()`. */
class SequenceWrapper(sequence: Sequence<Any?>) : Sequence<Any?> by sequence.constrainOnce()
