package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.ui.servers.country.CountryServersFragment
import kotlin.jvm.internal.Lambda

// Supplies the host activity's ViewModel store (0), creation extras (1) or factory (any other kind).
class ActivityProviderLambda(private val fragment: CountryServersFragment,
                             private val kind: Int,
) : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? {
        return when (kind) {
            // requireActivity throws if the fragment is not attached. The ViewModel is scoped to
            // the activity.
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            else -> fragment.requireActivity().defaultViewModelProviderFactory
        }
    }
}
