/*
 * Checks a password change locally and, if all checks pass, sends it through AccountRepository and
 * turns the reply into view-state updates and events. The request's success path goes to
 * onChangePasswordResponse and its failure path to errorHandling from BaseSignUpVM. The
 * subscription is passed to bindToLifecycle.
 */
package com.free.vpn.proxy.hotspot.ui.signup.fragments.change_password

import com.free.vpn.proxy.hotspot.AccountOperationSpec
import com.free.vpn.proxy.hotspot.AccountAction
import com.free.vpn.proxy.hotspot.AccountField
import com.free.vpn.proxy.hotspot.AnalyticsTracker
import com.free.vpn.proxy.hotspot.AppSettings
import com.free.vpn.proxy.hotspot.AttributionDataRepository
import com.free.vpn.proxy.hotspot.ChangeCompletedEvent
import com.free.vpn.proxy.hotspot.ExceptionEvent
import com.free.vpn.proxy.hotspot.ColorResource
import com.free.vpn.proxy.hotspot.data.model.auth.Account
import com.free.vpn.proxy.hotspot.data.model.auth.AccountResponse
import com.free.vpn.proxy.hotspot.data.remote.AccountRepository
import com.free.vpn.proxy.hotspot.ui.signup.BaseSignUpVM

class ChangePasswordVM(
    private val settings: AppSettings,
    private val analytics: AnalyticsTracker,
    private val attributionDataRepository: AttributionDataRepository
) : BaseSignUpVM(settings, attributionDataRepository) {

    fun changePassword(
        password: String,
        newPassword: String,
        confirmPassword: String
    ) {
        // The || chain stops at the first failing check. For example, an invalid current password
        // means the new password and its confirmation are never checked, and no request is sent.
        if (
            !validatePassword(password)
            || !validatePassword(newPassword, true)
            || !validatePasswordConfirmation(newPassword, confirmPassword)
        ) {
            return
        }

        // Built before the request so that the success lambda captures it and can hand it to
        // handleApiErrorCode.
        val operation = AccountOperationSpec(AccountAction.Change, AccountField.Email)
        AccountRepository.changePassword(password, newPassword)
            .basicObsSetup()
            .subscribe(
                { onChangePasswordResponse(operation, it) },
                ::onChangePasswordError
            )
            .bindToLifecycle()
    }

    private fun onChangePasswordResponse(
        operation: AccountOperationSpec,
        response: AccountResponse?
    ) {
        // Branch order matters: a reply that has both an apiError and success == true takes the
        // API-error branch. A reply whose account is null skips both middle branches and lands in
        // else.
        when {
            response == null -> {
                updateState { it.copy(errorLabel = ColorResource(2132083467)) }
                emitEvent(
                    ExceptionEvent(errorKey = ACTION_CHANGE_PASS_REQUEST_ERROR, errorMessage = "Null Response")
                )
            }

            response.account?.apiError != null -> {
                handleApiErrorCode(response, operation)
            }

            // On success, two events are emitted in order: an ExceptionEvent keyed as success with
            // an empty message, then ChangeCompletedEvent.
            response.account?.success == true -> {
                emitEvent(
                    ExceptionEvent(errorKey = ACTION_CHANGE_PASS_REQUEST_SUCCESS, errorMessage = "")
                )
                emitEvent(ChangeCompletedEvent)
            }

            else -> {
                // Reached when there is no apiError and success is false or null. A null message
                // is sent as an empty string.
                updateState { it.copy(errorLabel = ColorResource(2132083467)) }
                emitEvent(
                    ExceptionEvent(
                        errorKey = ACTION_CHANGE_PASS_REQUEST_ERROR,
                        errorMessage = response.message ?: ""
                    )
                )
            }
        }
    }

    /**
     * Failures from the request itself, as opposed to error replies, go through the base class
     * handler under the failure key.
     */
    private fun onChangePasswordError(throwable: Throwable) {
        errorHandling(ACTION_CHANGE_PASS_REQUEST_ERROR, throwable)
    }

    /**
     * Reads the flow's value at call time only; later account changes are not observed.
     */
    fun getAccount(): Account? = settings.getAccountFlow().value

    fun getSettings() = settings

    fun getAnalytics() = analytics

    companion object {
        /**
         * Used as errorKey values on the ExceptionEvent instances emitted above.
         */
        const val ACTION_CHANGE_PASS_REQUEST_SUCCESS = "RequestSuccess"
        const val ACTION_CHANGE_PASS_REQUEST_ERROR = "RequestFailed"
    }
}
