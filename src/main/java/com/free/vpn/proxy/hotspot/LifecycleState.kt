package com.free.vpn.proxy.hotspot

import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

/**
 * A screen part that holds its layout's binding, a ViewGroup at its root: ReceiverCallbackAdapter
 * mode 29 (its setNextFocusDownId) points D-pad focus down from each of the root's children.
 */
class LifecycleState(val binding: Binding) {
    /** A layout binding whose root is a ViewGroup. */
    interface Binding : ViewBinding {
        override fun getRoot(): ViewGroup
    }
}
