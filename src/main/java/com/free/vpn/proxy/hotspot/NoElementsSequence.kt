package com.free.vpn.proxy.hotspot

/** The empty sequence that `generateSequence` gives for a null seed: the stdlib's. */
class NoElementsSequence private constructor() {
    companion object {
        @JvmField
        val instance: Sequence<Any> = emptySequence()
    }
}
