/*
 * A suspend block run in a coroutine scope for a VpnFragment, with mode selecting its job. Mode 0
 * pairs the trial session flow with the discount state flow and drops repeated pairs. It collects
 * only while the view lifecycle is at least STARTED, and collectLatest cancels the running UI
 * coroutine whenever a newer pair arrives. Mode 1 shows the TryDedicatedDialog, and any other mode
 * shows the WebsitesDialog, each only once the fragment's lifecycle is started.
 */
package com.free.vpn.proxy.hotspot

import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.withStarted
import com.free.vpn.proxy.hotspot.ui.billing.dialog.TryDedicatedDialog
import com.free.vpn.proxy.hotspot.ui.main.vpn.VpnFragment
import com.free.vpn.proxy.hotspot.ui.websites.WebsitesDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged

class VpnFragmentObserver(
    private val fragment: VpnFragment,
    private val mode: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val vpnFragment: VpnFragment = fragment
        when (mode) {
            // Observes the trial session and discount state while the view is started
            0 -> combine(
                vpnFragment.vm.trialController.trialSessionFlow,
                (vpnFragment.mainVm.discountController as DiscountState).stateFlow,
                PairingContinuation(3, 1, null)
            ).distinctUntilChanged()
                .flowWithLifecycle(vpnFragment.viewLifecycleOwner.lifecycle)
                // The trial view or a promo (VpnUiCoroutine kind 7) for each (session, promo type) pair.
                .collectLatest { VpnUiCoroutine(7, vpnFragment).run(scope, it) }

            // withStarted suspends until the lifecycle is at least STARTED and then runs the block
            // at once, so the dialog never opens over a stopped fragment; it throws if the
            // lifecycle is destroyed first.
            1 -> vpnFragment.lifecycle.withStarted {
                TryDedicatedDialog(FragmentAction(vpnFragment, 0)).show(
                    vpnFragment.parentFragmentManager,
                    "TryDedicatedDialog"
                )
            }

            else -> vpnFragment.lifecycle.withStarted {
                // Uses the same start gate as mode 1, and the tag lets the fragment manager find
                // the shown dialog later.
                WebsitesDialog().show(vpnFragment.parentFragmentManager, "WebsitesDialog")
            }
        }
    }
}
