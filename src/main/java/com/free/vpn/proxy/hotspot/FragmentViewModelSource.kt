/*
 * Acts as a zero-argument function that, when invoked, returns one of three things from the
 * fragment's host activity: its ViewModel store, its default creation extras or its default
 * provider factory. The selector chooses which, and selectors 0–2 and 3–5 give the same three
 * results. Selector 6, or any other value, returns the fragment itself. Every activity branch
 * calls requireActivity, so those branches throw if the fragment is not attached.
 */
package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.ui.billing.subscription.base.BaseSubscriptionFragment
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class FragmentViewModelSource(val fragment: BaseSubscriptionFragment, val selector: Int) : Lambda<Any?>(0), Function0<Any?> {
    override fun  invoke (): Any? {
        return when(selector) {
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            2 -> fragment.requireActivity().defaultViewModelProviderFactory
            3 -> fragment.requireActivity().viewModelStore
            4 -> fragment.requireActivity().defaultViewModelCreationExtras
            5 -> fragment.requireActivity().defaultViewModelProviderFactory
            6 -> fragment
            else -> fragment
        }
    }
}
