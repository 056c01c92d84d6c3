package com.free.vpn.proxy.hotspot.ui.support

import com.free.vpn.proxy.hotspot.viewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lanvenor.vpn.oxy.dot.hot.R
import com.lanvenor.vpn.oxy.dot.hot.databinding.FragmentSupportBottomSheetBinding

/**
 * The support sheet: shown as a dialog when navigated to (supportFragment), and kept in the main
 * activity's support panel, whose slide it follows.
 */
class SupportBottomSheetFragment : BottomSheetDialogFragment(R.layout.fragment_support_bottom_sheet) {

    val vb by viewBinding(FragmentSupportBottomSheetBinding::bind)

    /** The panel's slide, from 0 (collapsed) to 1 (expanded): the content fades in with it. */
    fun onSlidingOffsetChanged(offset: Float) {
        view?.alpha = offset
    }
}
