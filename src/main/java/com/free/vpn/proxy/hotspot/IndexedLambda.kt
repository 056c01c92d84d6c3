package com.free.vpn.proxy.hotspot

import com.google.android.material.textfield.TextInputLayout
import com.skydoves.balloon.Balloon

/** A one-argument callback chosen by [kind] for [target]: 17 is the e-mail autocomplete's pick of a suggestion. */
class IndexedLambda(
    val target: Any,
    val kind: Int
) : (String) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(item: String) {
        when (kind) {
            17 -> {
                // The picked address replaces the typed text, the cursor goes to its end, and the
                // suggestions close before the page's own callback hears of it.
                val helper = target as EmailAutocompleteHelper
                val field = (helper.anchorTextView as TextInputLayout).editText
                field?.setText(item)
                field?.setSelection(item.length)
                (helper.text as Balloon?)?.dismiss()
                (helper.onDropdownItemClick as (String) -> Unit).invoke(item)
            }
        }
    }
}
