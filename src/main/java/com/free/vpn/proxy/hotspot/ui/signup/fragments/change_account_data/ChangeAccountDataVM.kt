package com.free.vpn.proxy.hotspot.ui.signup.fragments.change_account_data

import com.free.vpn.proxy.hotspot.AccountAction
import com.free.vpn.proxy.hotspot.AccountField
import com.free.vpn.proxy.hotspot.AccountOperationSpec
import com.free.vpn.proxy.hotspot.AnalyticsTracker
import com.free.vpn.proxy.hotspot.AppSettings
import com.free.vpn.proxy.hotspot.AttributionDataRepository2
import com.free.vpn.proxy.hotspot.data.remote.AccountRepository
import com.free.vpn.proxy.hotspot.ui.signup.BaseSignUpVM

/** Sets the login (email or phone) and password of the account, also of the device's account without one. */
class ChangeAccountDataVM(
    settings: AppSettings,
    attributionDataRepository: AttributionDataRepository2,
    val analytics: AnalyticsTracker,
) : BaseSignUpVM(settings, attributionDataRepository) {

    fun changeEmailData(email: String, password: String, confirmation: String) {
        if (!validateEmail(email) || !validatePassword(password) || !validatePasswordConfirmation(password, confirmation)) {
            return
        }
        handleAccountResponse(
            AccountRepository.changeAccountData(email.trim(), null, password),
            AccountOperationSpec(AccountAction.Change, AccountField.Email)
        )
    }

    fun changePhoneData(phone: String, password: String, confirmation: String) {
        val preparedPhone = preparePhone(phone)
        if (!validatePhoneNumber(preparedPhone) || !validatePassword(password) ||
            !validatePasswordConfirmation(password, confirmation)
        ) {
            return
        }
        handleAccountResponse(
            AccountRepository.changeAccountData(null, preparedPhone, password),
            AccountOperationSpec(AccountAction.Change, AccountField.Phone)
        )
    }
}
