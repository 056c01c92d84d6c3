package com.free.vpn.proxy.hotspot

/** Shared marker instances by kind; NEXT is the main screen's "next tutorial step" and BUFFER_TYPE its "skip" (MainVM.pushAction and AppEventDispatcher's channel). */
class InteropResult(@JvmField val kind: Int) : MainAction2 {
    companion object {
        @JvmField
        val NEXT = InteropResult(0)

        /** MainVM's "skip the tutorial" action. */
        @JvmField
        val BUFFER_TYPE = InteropResult(4)
    }
}
