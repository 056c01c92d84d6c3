/*
 * Shows a referral notice with two buttons that both just dismiss it. Creating the fragment clears
 * the "ref_dialog_show" preference, whether or not a button is later pressed. The dialog has no
 * title, ignores taps outside it and inflates its own layout in onCreateView. On every resume it
 * stretches its window to full width with content height.
 */
package com.free.vpn.proxy.hotspot.ui.components.dialog.update

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import com.lanvenor.vpn.oxy.dot.hot.R
import com.lanvenor.vpn.oxy.dot.hot.databinding.DialogReferralBinding
import com.free.vpn.proxy.hotspot.AppPrefs
import com.free.vpn.proxy.hotspot.dp
import com.free.vpn.proxy.hotspot.putBooleanPref
import com.free.vpn.proxy.hotspot.ui.base.BaseDialogFragment
import com.free.vpn.proxy.hotspot.viewBinding

class ReferralDialog : BaseDialogFragment(R.layout.dialog_referral) {

    private val vb by viewBinding(DialogReferralBinding::bind)
    override val width = 320.dp

    private fun forceDimensions() {
        val attributes = dialog?.window?.attributes
        attributes?.width = -1 // MATCH_PARENT
        attributes?.height = -2 // WRAP_CONTENT
        // Assigning the attributes back to the window is what makes the new width and height take
        // effect.
        dialog?.window?.attributes = attributes as WindowManager.LayoutParams
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Written as soon as the fragment is created, so the flag is reset even if the dialog is
        // then closed some other way.
        AppPrefs.prefs.putBooleanPref("ref_dialog_show", false)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // requestFeature has to run before the dialog's content is set, which is why it is done
        // here while the dialog is being built.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.setCanceledOnTouchOutside(false)

        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.dialog_referral, container, false)
    }

    override fun onResume() {
        forceDimensions()
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        vb.btnOk.setOnClickListener {
            dismiss()
        }
        vb.btnClose.setOnClickListener {
            dismiss()
        }
    }
}
