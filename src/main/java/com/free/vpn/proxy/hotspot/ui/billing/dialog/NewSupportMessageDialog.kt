/*
 * Shows a support-message notice sized to the screen width less 40dp; OK runs the caller's
 * callback and then dismisses, while close only dismisses.
 */
package com.free.vpn.proxy.hotspot.ui.billing.dialog

import android.os.Bundle
import android.view.View
import com.lanvenor.vpn.oxy.dot.hot.R
import com.lanvenor.vpn.oxy.dot.hot.databinding.DialogNewSupportMessageBinding
import com.free.vpn.proxy.hotspot.DimensionUtils
import com.free.vpn.proxy.hotspot.ui.base.BaseDialogFragment
import com.free.vpn.proxy.hotspot.viewBinding

class NewSupportMessageDialog(
    val okClicked : () -> Unit = {}
) : BaseDialogFragment(R.layout.dialog_new_support_message) {

    // Fixed when the fragment object is built, using the screen width at that moment.
    override val width: Float = DimensionUtils.screenWidth() - DimensionUtils.dpToPxFloat(40)

    private val vb: DialogNewSupportMessageBinding by viewBinding(DialogNewSupportMessageBinding::bind)

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Both buttons live inside the nested layout binding rather than on the root binding.
        with(vb.layout){
            btnOk.setOnClickListener {
                okClicked()
                dismiss()
            }
            btnClose.setOnClickListener { dismiss() }
        }
    }

}
