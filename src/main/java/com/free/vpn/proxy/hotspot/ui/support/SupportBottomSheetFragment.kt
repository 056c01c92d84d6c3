package com.free.vpn.proxy.hotspot.ui.support

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The support sheet: shown as a dialog when navigated to (supportFragment), and kept in the main
 * activity's support panel, whose slide it follows.
 */
class SupportBottomSheetFragment : BottomSheetDialogFragment() {

    /** The panel's slide, from 0 (collapsed) to 1 (expanded): the content fades in with it. */
    fun onSlidingOffsetChanged(offset: Float) {
        view?.alpha = offset
    }
}
