/*
 * Supplies the hosting activity's view model store, creation extras or factory, chosen by kind.
 * This scopes view models to the activity rather than the fragment.
 */
package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.ui.main.vpn.VpnFragment

internal class VpnFragmentStoreProvider(
    private val f: VpnFragment,
    private val kind: Int,
) : () -> Any? {
    /**
     * requireActivity throws when the fragment is not attached. Any other kind returns the
     * fragment itself.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> f.requireActivity().viewModelStore
        1 -> f.requireActivity().defaultViewModelCreationExtras
        2 -> f.requireActivity()
            .defaultViewModelProviderFactory

        else -> f
    }
}
