/*
 * Asks the user to share and, only when the share button is pressed, dismisses and then runs the
 * callback given to the constructor; "not now" just dismisses. Creating the fragment clears the
 * "share_dialog_show" preference and sets a no-title themed style, and the dialog ignores outside
 * taps. Outside a Chinese locale the title is recoloured from the text "1 MONTH" to its end.
 */
package com.free.vpn.proxy.hotspot.ui.components.dialog.update

import android.app.Dialog
import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.Window
import com.lanvenor.vpn.oxy.dot.hot.R
import com.lanvenor.vpn.oxy.dot.hot.databinding.DialogShare10rmbTestBinding
import com.free.vpn.proxy.hotspot.AppPrefs
import com.free.vpn.proxy.hotspot.dp
import com.free.vpn.proxy.hotspot.putBooleanPref
import com.free.vpn.proxy.hotspot.ui.base.BaseDialogFragment
import com.free.vpn.proxy.hotspot.viewBinding

class ShareDialog(
    private val onOkClickedCallback: () -> Unit = {}
) : BaseDialogFragment(R.layout.dialog_share_10rmb_test) {
    private val vb by viewBinding(DialogShare10rmbTestBinding::bind)

    override val width = (maxWidth - 40.dp).toFloat()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppPrefs.prefs.putBooleanPref("share_dialog_show", false)
        // setStyle only affects the dialog if it is called before onCreateDialog builds it, so it
        // belongs in onCreate.
        setStyle(STYLE_NO_TITLE, R.style.Oxy_PlatinumDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val layout = vb.layout

        layout.title.text =
            if (!AppPrefs.isChineseLocale()) {
                val text = getString(R.string.share_dialog_title)
                SpannableString(text).apply {
                    // If "1 MONTH" starts at index 10 of a 20-character title, characters 10
                    // through 19 get the colour, because the span always ends at the title's
                    // length.
                    val start = indexOf("1 MONTH")
                    setSpan(ForegroundColorSpan(resources.getColor(R.color.button_primary_gradient_2)), start, this.length, 0)
                }
            } else getString(R.string.share_dialog_title)

        layout.btnShare.setOnClickListener {
            dismiss()
            onOkClickedCallback()
        }

        layout.btnNotNow.setOnClickListener {
            dismiss()
        }
    }
}
