package com.free.vpn.proxy.hotspot.ui.signup.country

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.lanvenor.vpn.oxy.dot.hot.R
import com.lanvenor.vpn.oxy.dot.hot.databinding.DialogSelectPhoneCountryBinding
import com.free.vpn.proxy.hotspot.CountryItem
import com.free.vpn.proxy.hotspot.PipelineCoroutine
import com.free.vpn.proxy.hotspot.UrlIcon
import com.free.vpn.proxy.hotspot.ViewBindingDefaults
import com.free.vpn.proxy.hotspot.ViewBindingDelegates
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Country picker of the phone sign-up; shown under the tag "SelectCountryPhoneDialog", it answers
 * with a fragment result under that key (CountryPickerController reads it).
 */
@AndroidEntryPoint
class SelectCountryPhoneDialog : Hilt_SelectCountryPhoneDialog(R.layout.dialog_select_phone_country) {

    val vm: SelectCountryVM by viewModels()

    val vb: DialogSelectPhoneCountryBinding by ViewBindingDelegates.viewBinding(
        this,
        { view: View -> DialogSelectPhoneCountryBinding.bind(view) },
        ViewBindingDefaults.defaultCallback,
    )

    private val adapter by lazy { SelectCountryDialogAdapter { onCountryClick(this, it) } }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The opener tells whether the email log-in is offered (CountryPickerController's flag).
        vb.btnLoginEmail.isVisible = arguments?.getBoolean("ShowEmailKey", false) == true
        vb.btnLoginEmail.setOnClickListener { onCountryViewClick(this, it) }
        vb.countriesList.adapter = adapter
        // The search field, where the app offers it, takes the place of the email log-in.
        @Suppress("UNCHECKED_CAST")
        viewLifecycleScope.launch(block = PipelineCoroutine(vb, this, null, 21) as suspend CoroutineScope.() -> Unit)
        observeEvents(vm.countries) { countries ->
            adapter.items = countries.map { CountryItem(it.name, it.mcc, UrlIcon(it.flagUrl), false) }
        }
    }

    companion object {
        /**
         * The email log-in button's click (ClickDispatcher2 kind 19): asks the picker's host to move
         * to email sign-up, then closes.
         */
        fun onCountryViewClick(dialog: SelectCountryPhoneDialog, view: View) {
            dialog.setFragmentResult("SelectCountryPhoneDialog", bundleOf("SelectCountryPhoneDialogEmailKey" to true))
            dialog.dismiss()
        }

        /** A country row's click: hands the picked country to the picker's host, then closes. */
        fun onCountryClick(dialog: SelectCountryPhoneDialog, country: CountryItem) {
            dialog.setFragmentResult("SelectCountryPhoneDialog", bundleOf("SelectCountryPhoneDialogCountryKey" to country))
            dialog.dismiss()
        }
    }
}
