/*
 * Shows a processing dialog whose title is kept in the fragment arguments, so it survives
 * recreation. When no title was set, it falls back to a string resource.
 */
package com.free.vpn.proxy.hotspot.ui.billing.dialog

import android.os.Bundle
import android.view.View
import com.lanvenor.vpn.oxy.dot.hot.R
import com.lanvenor.vpn.oxy.dot.hot.databinding.DialogProcessingBinding
import com.free.vpn.proxy.hotspot.DimensionUtils
import com.free.vpn.proxy.hotspot.ui.base.BaseDialogFragment
import com.free.vpn.proxy.hotspot.viewBinding

class LoadingDialog : BaseDialogFragment(R.layout.dialog_processing) {
    override val width: Float = DimensionUtils.dpToPxFloat(260)

    private val vb: DialogProcessingBinding by viewBinding(DialogProcessingBinding::bind)

    var title: String
        get() = arguments?.getString(TITLE_KEY) ?: ""
        set(value) {
            // Replaces the whole arguments Bundle, dropping any other entries already stored
            // there.
            this.arguments = Bundle().apply {
                putString(TITLE_KEY, value)
            }
        }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Unlike the title getter, which falls back to an empty string, the view falls back to the
        // resource text.
        vb.title.text = arguments?.getString(TITLE_KEY, getString(R.string.OGT_LO_ING)) ?: getString(R.string.OGT_LO_ING)
    }
    companion object {
        const val TITLE_KEY = "title_key"
    }

}
