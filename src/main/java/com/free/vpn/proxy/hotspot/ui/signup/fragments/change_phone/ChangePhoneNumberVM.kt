/*
 * Prepares and validates a phone number, then sends the change request through AccountRepository.
 * Reply handling is left to the base class's handleAccountResponse, with a Change/Phone operation.
 */
package com.free.vpn.proxy.hotspot.ui.signup.fragments.change_phone

import com.free.vpn.proxy.hotspot.AccountAction
import com.free.vpn.proxy.hotspot.AccountField
import com.free.vpn.proxy.hotspot.AccountOperationSpec
import com.free.vpn.proxy.hotspot.AnalyticsTracker
import com.free.vpn.proxy.hotspot.AppSettings
import com.free.vpn.proxy.hotspot.AttributionDataRepository
import com.free.vpn.proxy.hotspot.data.remote.AccountRepository
import com.free.vpn.proxy.hotspot.ui.signup.BaseSignUpVM

class ChangePhoneNumberVM(
    settings: AppSettings,
    attributionDataRepository: AttributionDataRepository,
    private val analytics: AnalyticsTracker,
) : BaseSignUpVM(settings, attributionDataRepository) {

    fun changePhone(
        phone: String
    ) {
        // Both validation and the request use the prepared value, never the raw input.
        val preparedPhone = preparePhone(phone)
        // A number that fails validation ends the call without any request.
        if (!validatePhoneNumber(preparedPhone))
            return

        val operation = AccountOperationSpec(AccountAction.Change, AccountField.Phone)
        AccountRepository
            .changePhone(preparedPhone)
            .handleAccountResponse(operation)
    }

    /**
     * Lets the fragment send its own analytics events through the injected tracker.
     */
    fun getAnalytics() = analytics
}
