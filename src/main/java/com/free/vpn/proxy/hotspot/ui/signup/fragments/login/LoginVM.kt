/*
 * Signs a user in with either email or phone plus a password. Each method checks its inputs and,
 * if they pass, hands the repository's token request and a Login spec naming the field used to the
 * inherited handleAccountResponse.
 */
package com.free.vpn.proxy.hotspot.ui.signup.fragments.login

import com.free.vpn.proxy.hotspot.AccountAction
import com.free.vpn.proxy.hotspot.AccountField
import com.free.vpn.proxy.hotspot.AccountOperationSpec
import com.free.vpn.proxy.hotspot.AnalyticsTracker
import com.free.vpn.proxy.hotspot.AppSettings
import com.free.vpn.proxy.hotspot.AttributionDataRepository2
import com.free.vpn.proxy.hotspot.data.remote.AccountRepository
import com.free.vpn.proxy.hotspot.ui.signup.BaseSignUpVM

class LoginVM(
    settings: AppSettings,
    attributionDataRepository: AttributionDataRepository2,
    val analytics: AnalyticsTracker
) : BaseSignUpVM(settings, attributionDataRepository) {

    fun makeEmailSignIn(email: String, password: String) {
        // If the email check fails, the password check does not run. Either failure returns
        // without calling the repository.
        if (!validateEmail(email) || !validatePassword(password)) return

        handleAccountResponse(
            AccountRepository.getTokenEmail(email, password),
            AccountOperationSpec(
                action = AccountAction.Login,
                field = AccountField.Email
            )
        )
    }

    fun makePhoneSignIn(phone: String, password: String) {
        // The phone number is prepared once, so the check and the token request use the same
        // value.
        val preparedPhone = preparePhone(phone)

        // As in makeEmailSignIn, the first failing check ends the call and no request is made.
        if (!validatePhoneNumber(preparedPhone) || !validatePassword(password)) return

        handleAccountResponse(
            AccountRepository.getTokenPhone(preparedPhone, password),
            AccountOperationSpec(
                action = AccountAction.Login,
                field = AccountField.Phone
            )
        )
    }
}
