/*
 * Reacts to text edits for three screens chosen by the context code. Code 0 recomputes the top-up
 * amount after each change, and code 1 passes the new text to the country search. Any other code
 * drives e-mail domain suggestions as the user types. The typed text is combined with each known
 * domain and the list goes to the dropdown adapter. A Balloon popup anchored under the field is
 * built once, kept in autocomplete.text, and then only repositioned or dismissed on later
 * keystrokes.
 */
package com.free.vpn.proxy.hotspot

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.lanvenor.vpn.oxy.dot.hot.databinding.EmailAutocompleteBaloonBinding
import com.free.vpn.proxy.hotspot.ui.billing.account_balance.BalanceTopUpFragment
import com.free.vpn.proxy.hotspot.ui.signup.country.SelectCountryPhoneDialog
import com.free.vpn.proxy.hotspot.ui.signup.dialog.DropdownAdapter
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.BalloonSizeSpec

public class InputWatcher(
    val source: Any,
    val context: Int
) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {
        when (context) {
            0 -> (source as BalanceTopUpFragment).setAmount()
            1 -> {
                val observer = source as SelectCountryPhoneDialog
                observer.vm.changeSearch(s.toString())
            }
            else -> return
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    /**
     * Codes 0 and 1 stop here. Every other code needs a SignUpEmailViewHolder as source, or the
     * cast below throws.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        when (context) {
            0 -> return
            1 -> return
            else -> {}
        }

        val autocomplete = (source as SignUpEmailViewHolder).emailFormController

        // Fewer than two characters, null text included, dismisses any open popup and leaves the
        // adapter list as it was.
        val length: Int = s?.length ?: 0
        if (length >= 2) {
            val string = s.toString()
            val ctx = autocomplete.lifecycleOwner as LifecycleOwner

            // domain part typed after "@", used to narrow the suggestions
            val removePrefix = if (string.contains("@", false)) {
                "@" + string.substringAfter("@", string)
            } else {
                ""
            }

            @Suppress("UNCHECKED_CAST")
            val list = autocomplete.emailDomains as ArrayList<String>
            val list2 = if (string.contains("@", false)) {
                list.filter { it.startsWith(removePrefix, false) }
            } else {
                list.toList()
            }

            val items = list2.map {
                val afterAtSymbol = if (removePrefix.isBlank()) {
                    it
                } else {
                    it.replace(removePrefix, "")
                }
                "$string$afterAtSymbol"
            }

            (autocomplete.dropdownAdapter as DropdownAdapter).items = items.toList()

            // The adapter is updated first, so an empty list is also handed over before the popup
            // is dismissed.
            if (items.isEmpty() || string.isBlank()) {
                (autocomplete.text as Balloon?)?.dismiss()
                return
            }

            // A popup that is already showing is only moved to the anchor again. A new one is
            // built when none exists or the stored one is hidden.
            val balloon = autocomplete.text as Balloon?

            if (balloon != null && balloon.isShowing) {
                ctx.lifecycleScope.launchCatching {
                    (autocomplete.text as Balloon).update(autocomplete.anchorTextView as View)
                }
            } else {
                val binding = autocomplete.binding as EmailAutocompleteBaloonBinding
                val measuredWidth = (autocomplete.anchorTextView as View).width
                val makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(measuredWidth, View.MeasureSpec.EXACTLY)
                val makeMeasureSpec2 = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                // The layout is measured at exactly the anchor's width with unbounded height, the
                // same width later given to setMeasuredWidth.
                binding.getRoot().measure(makeMeasureSpec, makeMeasureSpec2)

                val popupContext = autocomplete.context as Context

                val balloonObj = Balloon.Builder(popupContext)
                balloonObj.setIsVisibleArrow(false)
                balloonObj.setBalloonAnimation(BalloonAnimation.NONE)
                balloonObj.setLifecycleOwner(ctx)
                balloonObj.setAlpha(1.0f)

                balloonObj.setMeasuredWidth(measuredWidth)

                balloonObj.setHeight(BalloonSizeSpec.WRAP)

                balloonObj.setPadding(0)
                balloonObj.setMargin(0)

                // Not focusable, so the keyboard keeps typing into the e-mail field.
                balloonObj.setFocusable(false)

                val customView = binding.getRoot()
                balloonObj.setLayout(customView)

                balloonObj.setIsVisibleOverlay(false)
                balloonObj.setTextColor(ContextCompat.getColor(popupContext, 2131100491))

                balloonObj.setCornerRadius(dp(12))

                balloonObj.setBackgroundColorResource(2131100490)
                balloonObj.setArrowColorResource(2131100490)
                balloonObj.setElevation(6)

                val balloon2 = balloonObj.build()
                // Storing the popup lets the next keystroke reuse or dismiss it instead of
                // stacking a second one.
                autocomplete.text = balloon2

                balloon2.showAsDropDown(autocomplete.anchorTextView as View)
            }
        } else {
            (autocomplete.text as Balloon?)?.dismiss()
        }
    }
}
