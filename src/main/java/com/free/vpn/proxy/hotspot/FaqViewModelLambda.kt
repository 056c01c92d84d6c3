/*
 * Depending on kind, returns the host activity's ViewModelStore, its default creation extras or
 * its default factory, or else the fragment; requireActivity throws when the fragment is detached.
 */
package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.ui.faq.FaqFragment

import kotlin.jvm.internal.Lambda

class FaqViewModelLambda(val fragment: FaqFragment, val kind: Int) : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            2 -> fragment.requireActivity().defaultViewModelProviderFactory
            else -> fragment
        }
    }
}
