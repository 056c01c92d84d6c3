/*
 * Holds the logic of the change-e-mail screen. It validates the address and sends the change
 * request through AccountRepository only when the address passes. The shared BaseSignUpVM handling
 * then turns the response into state and events. analytics is public so the fragment can record
 * clicks through it.
 */
package com.free.vpn.proxy.hotspot.ui.signup.fragments.change_email

import com.free.vpn.proxy.hotspot.AccountAction
import com.free.vpn.proxy.hotspot.AccountField
import com.free.vpn.proxy.hotspot.AccountOperationSpec
import com.free.vpn.proxy.hotspot.AnalyticsTracker
import com.free.vpn.proxy.hotspot.AppSettings
import com.free.vpn.proxy.hotspot.AttributionDataRepository2
import com.free.vpn.proxy.hotspot.data.remote.AccountRepository
import com.free.vpn.proxy.hotspot.ui.signup.BaseSignUpVM
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ChangeEmailVM @Inject constructor(
    settings: AppSettings,
    attributionDataRepository: AttributionDataRepository2,
    val analytics: AnalyticsTracker
) : BaseSignUpVM(settings, attributionDataRepository) {

    fun changeEmail(email: String) {
        // Invalid input stops here, so no account call is made.
        if (!validateEmail(email)) {
            return
        }
        // The call goes to the base-class response handling with a spec that marks it as a Change
        // of the Email field.
        handleAccountResponse(
            call = AccountRepository.changeEmail(email),
            spec = AccountOperationSpec(
                action = AccountAction.Change,
                field = AccountField.Email
            )
        )
    }
}
