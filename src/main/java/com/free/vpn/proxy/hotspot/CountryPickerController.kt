/*
 * Ties a country picker dialog to a toolbar fragment, carrying callbacks for a chosen country and
 * for moving on to email.
 */
package com.free.vpn.proxy.hotspot

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.free.vpn.proxy.hotspot.ui.base.toolbar.ToolbarFragment
import kotlinx.coroutines.launch

class CountryPickerController(
    val invokingFragment: ToolbarFragment,
    val onCountrySelected: (Any?) -> Unit,
    val onMoveToEmail: () -> Unit
) {
    init {
        // The observer is bound to the fragment's own lifecycle, so LiveData drops it when the
        // fragment is destroyed.
        val onViewLifecycleOwner = DispatchLambda(this, 17)
        invokingFragment.viewLifecycleOwnerLiveData.observe(
            invokingFragment,
            ObserverAdapter(onViewLifecycleOwner, 0.toByte())
        )
    }

    fun showPicker(showEmail: Boolean) {
        // Any dialog still showing under this tag is dismissed first, so only one picker is open
        // at a time.
        val fragment = invokingFragment.childFragmentManager
            .findFragmentByTag("SelectCountryPhoneDialog")
        (fragment as? DialogFragment)?.dismiss()
        // Shows the picker again, offering the email option when showEmail is true.
        invokingFragment.lifecycleScope.launch { showSelectCountryPhoneDialog(showEmail) }
    }
}
