/*
 * Screen where the user picks a country and types a phone number to change the account's phone.
 * Picking a country stores it in CountryItem.current and shows its code and flag. The change
 * button combines that stored country's code with the typed number, passes the result to
 * ChangePhoneNumberVM.changePhone, then sends an analytics event. The view model's errorLabel,
 * phoneError and isLoading state drive the UI. A ChangeCompletedEvent from the view model moves on
 * and removes this screen from the back stack.
 */
package com.free.vpn.proxy.hotspot.ui.signup.fragments.change_phone

import android.view.View

import androidx.fragment.app.viewModels

import com.lanvenor.vpn.oxy.dot.hot.R
import com.lanvenor.vpn.oxy.dot.hot.databinding.FragmentChangePhoneBinding
import com.free.vpn.proxy.hotspot.AnalyticsEventImpl
import com.free.vpn.proxy.hotspot.ChangeCompletedEvent
import com.free.vpn.proxy.hotspot.ChangePhoneEvent
import com.free.vpn.proxy.hotspot.ChangePhoneNavArgs
import com.free.vpn.proxy.hotspot.CountryItem
import com.free.vpn.proxy.hotspot.CountryPickerController
import com.free.vpn.proxy.hotspot.AppLogger
import com.free.vpn.proxy.hotspot.ImageRes
import com.free.vpn.proxy.hotspot.NavRole
import com.free.vpn.proxy.hotspot.NavigationUtils
import com.free.vpn.proxy.hotspot.SignUpState
import com.free.vpn.proxy.hotspot.SignupError
import com.free.vpn.proxy.hotspot.TextData
import com.free.vpn.proxy.hotspot.UrlIcon
import com.free.vpn.proxy.hotspot.data.model.analytics.user_action.contracts.AccountScreenAction
import com.free.vpn.proxy.hotspot.navigate
import com.free.vpn.proxy.hotspot.orDefault
import com.free.vpn.proxy.hotspot.resolveText
import com.free.vpn.proxy.hotspot.ui.signup.BaseSignUpFragment
import com.free.vpn.proxy.hotspot.ui.signup.fragments.LaunchMode
import com.free.vpn.proxy.hotspot.viewBinding

import coil.imageLoader
import coil.request.CachePolicy
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ChangePhoneNumberFragment :
    BaseSignUpFragment(R.layout.fragment_change_phone) {

    /**
     * Runs at construction, before any lifecycle callback of the fragment.
     */
    init {
        NavigationUtils.checkFlavor()
    }

    private val vb by viewBinding(FragmentChangePhoneBinding::bind)

    private val vm: ChangePhoneNumberVM by viewModels()

    override val showLanguageChangeButton = true
    override val showAccountButton = false
    override val showSupportIcon = true
    override val titleResId: Int = 2132082960
    override val tvContentWidthFraction = 0.55f
    override val showBottomSupportSheet = false

    override val navRole: NavRole
        get() = NavRole.Back

    /**
     * Created with the fragment. The selection callback casts the picked item to CountryItem, and
     * the third callback does nothing.
     */
    private val selectCountryController =
        CountryPickerController(this, { onCountrySelected(it as CountryItem) }, {})

    override fun setUpViews() {
        vb.selectCountryOverlay.setOnClickListener { onSelectCountryOverlayClick(it) }
        vb.btnChange.setOnClickListener { onChangeButtonClick(vb) }
    }

    override fun observeState() {
        // Each state field is observed on its own, so the error label, the field error and the
        // loading indicator update independently.
        observeWithFocus(vm.viewState, SignUpState::errorLabel, ::showErrorLabel)
        observeWithFocus(vm.viewState, SignUpState::phoneError, ::handleEmailErrorState)
        observeWithFocus(vm.viewState, SignUpState::isLoading) { setLoading(it) }
    }

    override fun setupObservingEvents() {
        observeEvents(vm.event) { onChangePhoneEvent(it) }
    }

    private fun onSelectCountryOverlayClick(view: View) {
        selectCountryController.showPicker(false)
    }

    private fun onChangeButtonClick(vb: FragmentChangePhoneBinding) {
        // Errors are cleared before the request, so a label from an earlier attempt does not stay
        // visible while the view model sets new ones.
        vm.updateState(SignUpState::clearErrors)
        // Reads the shared CountryItem.current, not the text in phoneNumberCountryCode. For
        // example, code "+1" and field text "5550100" give "+15550100".
        val loginData = "${CountryItem.current.code}${vb.phoneField.text}"
        vm.changePhone(loginData)

        // The event is sent after changePhone returns, whether or not the view model's validation
        // let the request go out.
        val analytics = vm.getAnalytics()
        val action: AccountScreenAction = AccountScreenAction.ChangePhoneClicked
        val params = mapOf(
            "actionGroup" to action.actionGroup,
            "action" to action.actionName,
            "screen" to null.orDefault("")
        )
        val event = AnalyticsEventImpl(620, "UserActionsAndroid", params)
        analytics.sendEvent(event, true, true)
    }

    private fun onChangePhoneEvent(event: ChangePhoneEvent) {
        // Only ChangeCompletedEvent triggers navigation; every other event is ignored.
        when (event) {
            is ChangeCompletedEvent -> onChangePhoneCompleted()
            else -> Unit
        }
    }

    private fun onChangePhoneCompleted() {
        // popUpTo with inclusive = true drops this fragment from the back stack, so going back
        // from the next screen does not return here.
        navigate(ChangePhoneNavArgs(LaunchMode.CHANGE_PHONE)) {
            popUpTo(R.id.fragmentChangePhone) { inclusive = true }
        }
    }

    fun showErrorLabel(errorText: TextData?) {
        vb.errorLabel.apply {
            // A null error hides the label and sets empty text. A non-null one shows the label
            // with its text resolved against the fragment's context.
            visibility = if (errorText != null) View.VISIBLE else View.GONE
            text = errorText?.resolveText(requireContext()).orDefault("")
        }
    }

    fun handleEmailErrorState(error: SignupError?) {
        // Only whether an error exists reaches the layout: any non-null error sets an error
        // string, and null clears it. The error's kind is not shown.
        vb.phoneNumberLayout.error = (if (error != null) true else null)?.toString()
    }

    private fun onCountrySelected(countryItem: CountryItem) {
        // Stored globally so that onChangeButtonClick picks up this country's code on the next
        // change attempt.
        CountryItem.current = countryItem
        vb.phoneNumberCountryCode.setText(countryItem.code)
        val icPhoneCountry = vb.icPhoneCountry
        // ImageRes flags are set directly from resources. A flag of any other type leaves the icon
        // as it was.
        when (val flag = countryItem.flag) {
            is ImageRes -> icPhoneCountry.setImageResource(flag.res)
            is UrlIcon -> {
                // Remote flags go through the image loader with caching enabled and a transformation applied.
                val url = flag.url
                // Prefers the loader held by AppLogger when one is set, and otherwise falls back
                // to the context's default loader.
                val imageLoader = AppLogger.imageLoader ?: icPhoneCountry.context.imageLoader
                val builder = ImageRequest.Builder(icPhoneCountry.context)
                builder.data(url)
                // Setting the target also resets the builder's resolved size and scale.
                builder.target(icPhoneCountry)
                builder.diskCachePolicy(CachePolicy.ENABLED)
                builder.memoryCachePolicy(CachePolicy.ENABLED)
                builder.transformations(listOf(CircleCropTransformation()))
                val request = builder.build()
                imageLoader.enqueue(request)
            }
        }
    }

    /**
     * Static entry points that forward to the fragment's private click handlers, so they can be
     * called with an explicit fragment instance.
     */
    companion object {
        /** The country overlay's click (ClickDispatcher2 kind 4). */
        fun onSelectCountryOverlayClick(fragment: ChangePhoneNumberFragment, view: View) =
            fragment.onSelectCountryOverlayClick(view)

        /** The change button's click (ClickRouter kind 4). */
        fun onChangeButtonClick(fragment: ChangePhoneNumberFragment, binding: FragmentChangePhoneBinding, view: View) =
            fragment.onChangeButtonClick(binding)
    }
}
