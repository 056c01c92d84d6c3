/*
 * Supplies the hosting activity's view-model store (kind 0), creation extras (kind 1) or factory
 * (any other kind), so view models are shared at activity scope.
 */
package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.ui.base.toolbar.ToolbarFragment
import kotlin.jvm.internal.Lambda

class ActivityViewModelSource(
    private val f: ToolbarFragment,
    private val kind: Int
) : Lambda<Any>(0), () -> Any {
    /**
     * requireActivity throws IllegalStateException if the fragment is not attached, so this is
     * valid only while it is attached.
     */
    override fun invoke(): Any = when (kind) {
        0 -> f.requireActivity().viewModelStore
        1 -> f.requireActivity().defaultViewModelCreationExtras
        else -> f.requireActivity().defaultViewModelProviderFactory
    }
}
