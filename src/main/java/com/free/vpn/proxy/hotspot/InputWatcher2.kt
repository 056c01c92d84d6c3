/*
 * Text watcher whose kind picks the screen it serves: kind 0 keeps a balance top-up amount within
 * the fragment's maximum while the user types, and any other kind drives the websites dialog's add
 * button after each edit. target and owner are cast per kind, so they must be the fragment and its
 * binding for kind 0, and the dialog binding and the dialog otherwise.
 */
package com.free.vpn.proxy.hotspot

import android.text.Editable
import android.text.TextWatcher
import com.lanvenor.vpn.oxy.dot.hot.R
import com.lanvenor.vpn.oxy.dot.hot.databinding.DialogWebsitesBinding
import com.lanvenor.vpn.oxy.dot.hot.databinding.FragmentBalanceTopUpBinding
import com.free.vpn.proxy.hotspot.ui.billing.account_balance.BalanceTopUpFragment
import com.free.vpn.proxy.hotspot.ui.websites.WebsitesDialog

class InputWatcher2(
    val kind: Int,
    val target: Any,
    val owner: Any,
) : TextWatcher {
    private fun handleBeforeChange(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int,
    ) {
    }

    private fun handleChange(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int,
    ) {
    }

    private fun handleAfterChange(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int,
    ) {
    }

    private fun handleEditable(s: Editable?) {
    }

    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int,
    ) {
        when (kind) {
            0 -> {}
        }

    }

    override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int,
    ) {
        when (kind) {
            0 -> {
                // Empty or non-numeric text parses to null and leaves currentAmount unchanged. An
                // amount above maxAmount is replaced in the field by the formatted maximum, which
                // fires this watcher again; e.g. with a maximum of 500, typing 600 resets the
                // field, while 250 is stored and applied through setAmount.
                val text = s.toString().toFloatOrNull()
                if (text.orZero() > (target as BalanceTopUpFragment).maxAmount) {
                    (owner as FragmentBalanceTopUpBinding).amount.setText(
                        ContextColors.formatAmount(target.maxAmount)
                    )
                } else if (text != null) {
                    target.currentAmount = text
                    target.setAmount()
                }
            }

            1 -> {  }
        }

    }

    override fun afterTextChanged(s: Editable?) {
        when (kind) {
            0 -> {}
            else -> {
                (target as DialogWebsitesBinding).btnAdd.isEnabled =
                    s != null && s.isNotEmpty()
                // The button is enabled and uses main_blue_light only while the field holds text;
                // an empty field disables it and switches to gray_dark_light.
                val color = if (s != null && s.isNotEmpty()) R.color.main_blue_light else R.color.gray_dark_light
                target.btnAdd.setTextColor(ContextColors.getColor((owner as WebsitesDialog).requireContext(), color))
            }

        }

    }
}
