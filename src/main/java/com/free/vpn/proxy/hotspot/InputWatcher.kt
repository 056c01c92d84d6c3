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

/**
 * context picks the owner: 0 top-up amount, 1 country search, any other value email autocomplete.
 */
public class InputWatcher(
    val source: Any,
    val context: Int
) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {
        when (context) {
            // Every edit recomputes the amount.
            0 -> (source as BalanceTopUpFragment).setAmount()
            1 -> {
                val observer = source as SelectCountryPhoneDialog
                // A null Editable becomes the text "null" through Kotlin's nullable toString.
                observer.vm.changeSearch(s.toString())
            }
            else -> return
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    /**
     * Only the email autocomplete reacts here; modes 0 and 1 are handled in afterTextChanged.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        when (context) {
            0 -> return
            1 -> return
            else -> {}
        }

        val autocomplete = (source as EmailAutocompleteField).autocomplete

        val length: Int = s?.length ?: 0
        // Fewer than 2 characters dismisses any open suggestions.
        if (length >= 2) {
            val string = s.toString()
            val ctx = autocomplete.lifecycleOwner as LifecycleOwner

            // domain part typed after "@", used to narrow the suggestions
            val removePrefix = if (string.contains("@", false)) {
                "@" + string.substringAfter("@", string)
            } else {
                ""
            }

            val list = autocomplete.domains
            // For "ann@gm" only domains starting with "@gm" remain; without "@" every domain is
            // kept.
            val list2 = if (string.contains("@", false)) {
                list.filter { it.startsWith(removePrefix, false) }
            } else {
                list.toList()
            }

            val items = list2.map {
                val afterAtSymbol = if (removePrefix.isBlank()) {
                    it
                } else {
                    // replace removes every occurrence of the typed domain part, not only a
                    // leading one.
                    it.replace(removePrefix, "")
                }
                "$string $afterAtSymbol"
            }

            (autocomplete.adapter as DropdownAdapter).setItems(items.toList())

            // Text of 2 or more characters can still be blank, for example two spaces.
            if (items.isEmpty() || string.isBlank()) {
                (autocomplete.balloon as Balloon?)?.dismiss()
                return
            }

            val balloon = autocomplete.balloon as Balloon?

            if (balloon != null && balloon.isShowing) {
                launchSafely(ctx.lifecycleScope) {
                    (autocomplete.balloon as Balloon).update(autocomplete.anchor as View)
                }
            } else {
                val binding = autocomplete.binding as EmailAutocompleteBaloonBinding
                val measuredWidth = (autocomplete.anchor as View).width
                // The popup width matches the anchor exactly.
                val makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(measuredWidth, View.MeasureSpec.EXACTLY)
                val makeMeasureSpec2 = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.EXACTLY)
                binding.getRoot().measure(makeMeasureSpec, makeMeasureSpec2)

                val popupContext = autocomplete.context as Context

                val balloonObj = ok(popupContext)
                balloonObj.a0 = false
                balloonObj.d(al.NONE)
                balloonObj.Q = ctx
                balloonObj.d = 1.0f

                balloonObj.i()

                balloonObj.f(Int.MIN_VALUE)

                balloonObj.e()
                balloonObj.h()
                balloonObj.g()

                balloonObj.l = false

                val customView = binding.getRoot()
                balloonObj.H = customView

                balloonObj.I = false
                balloonObj.J = ContextCompat.getColor(popupContext, 2131100491)

                balloonObj.K = jl(dpToPx(12.0f))

                balloonObj.c(2131100490)
                balloonObj.b(2131100490)
                balloonObj.j(6)

                val balloon2 = balloonObj.a()
                // Stored so later edits can update or dismiss the same balloon.
                autocomplete.balloon = balloon2

                balloon2.showAsDropDown(autocomplete.anchor as View)
            }
        } else {
            (autocomplete.balloon as Balloon?)?.dismiss()
        }
    }
}
