package com.free.vpn.proxy.hotspot.ui.signup.fragments.login

import com.free.vpn.proxy.hotspot.AppPrefs
import com.free.vpn.proxy.hotspot.CountryPickerController
import com.free.vpn.proxy.hotspot.NavRole
import com.free.vpn.proxy.hotspot.openUrl
import com.free.vpn.proxy.hotspot.ui.base.toolbar.ToolbarFragment
import com.lanvenor.vpn.oxy.dot.hot.R

/**
 * The sign-in screen (the navigation graph's loginFragment, opened from sign-up, profile and
 * cashback). Its sign-in form (LoginVM) waits on its layout; it opens the country picker for a
 * phone number and the account web site.
 */
class LoginFragment : ToolbarFragment(R.layout.fragment_login) {

    override val navRole: NavRole
        get() = NavRole.Back

    override val showAccountButton: Boolean = false

    private val selectCountryController = CountryPickerController(this, {}, {})

    fun showCountrySelectDialog() {
        selectCountryController.setPickerVisible(true)
    }

    /** The account web site, from the app config's "account_web_link". */
    fun openWeb() {
        requireContext().openUrl(AppPrefs.getAccountWebUrl())
    }
}
