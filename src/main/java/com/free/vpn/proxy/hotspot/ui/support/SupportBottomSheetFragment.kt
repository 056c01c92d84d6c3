package com.free.vpn.proxy.hotspot.ui.support

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.free.vpn.proxy.hotspot.MultiCaseSuspendLambda
import com.free.vpn.proxy.hotspot.SupportHelper
import com.free.vpn.proxy.hotspot.SupportProvider
import com.free.vpn.proxy.hotspot.app.appContainer
import com.free.vpn.proxy.hotspot.app.instance
import com.free.vpn.proxy.hotspot.viewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lanvenor.vpn.oxy.dot.hot.R
import com.lanvenor.vpn.oxy.dot.hot.databinding.FragmentSupportBottomSheetBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The support sheet: shown as a dialog when navigated to (supportFragment), and kept in the main
 * activity's support panel, whose slide it follows. It shows the unread support messages and starts
 * the support chat.
 */
class SupportBottomSheetFragment : BottomSheetDialogFragment(R.layout.fragment_support_bottom_sheet) {

    val vb by viewBinding(FragmentSupportBottomSheetBinding::bind)

    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val support = requireContext().appContainer.supportProvider.instance<SupportProvider>() as SupportHelper
        // Each unread count goes to the badge and the texts (MultiCaseSuspendLambda case 22).
        support.liveData.observe(viewLifecycleOwner) { count ->
            viewLifecycleOwner.lifecycleScope.launch(
                block = MultiCaseSuspendLambda(this, count, null, 22) as suspend CoroutineScope.() -> Unit
            )
        }
        vb.btnStartChat.setOnClickListener { support.contactSupport(requireActivity(), arrayOf()) }
    }

    /** The panel's slide, from 0 (collapsed) to 1 (expanded): the content fades in with it. */
    fun onSlidingOffsetChanged(offset: Float) {
        view?.alpha = offset
    }
}
