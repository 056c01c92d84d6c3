package com.free.vpn.proxy.hotspot.ui.signup.fragments.restore_password

import com.free.vpn.proxy.hotspot.AccountAction
import com.free.vpn.proxy.hotspot.AccountField
import com.free.vpn.proxy.hotspot.AccountOperationSpec
import com.free.vpn.proxy.hotspot.AppSettings
import com.free.vpn.proxy.hotspot.AttributionDataRepository2
import com.free.vpn.proxy.hotspot.ChangeCompletedEvent
import com.free.vpn.proxy.hotspot.CrashlyticsSession
import com.free.vpn.proxy.hotspot.RestorePasswordCallback
import com.free.vpn.proxy.hotspot.SignupError
import com.free.vpn.proxy.hotspot.SignupErrorCode
import com.free.vpn.proxy.hotspot.VerificationCodeSent
import com.free.vpn.proxy.hotspot.data.model.auth.PhoneNumberConfirmationResponse
import com.free.vpn.proxy.hotspot.data.remote.AccountRepository
import com.free.vpn.proxy.hotspot.ui.signup.BaseSignUpVM

/**
 * Forgotten password: by email the server mails a restore link; by phone it sends a code
 * (lastConfirmationCode), with which a new password is set.
 */
class RestorePasswordVM(
    settings: AppSettings,
    attributionDataRepository: AttributionDataRepository2,
    crashlyticsSession: CrashlyticsSession,
) : BaseSignUpVM(settings, attributionDataRepository) {

    var lastConfirmationCode: String = ""
        private set

    private var restoredByEmail = false

    fun restoreByEmail(email: String) {
        if (!validateEmail(email)) return
        requestRestore(email.trim(), null)
    }

    fun requestCode(phone: String) {
        val preparedPhone = preparePhone(phone)
        if (!validatePhoneNumber(preparedPhone)) return
        requestRestore(null, preparedPhone)
    }

    private fun requestRestore(email: String?, phone: String?) {
        restoredByEmail = email != null
        AccountRepository.restorePassword(email, phone)
            .basicObsSetup()
            .subscribe({ RestorePasswordCallback(this, 0).invoke(it) }, { RestorePasswordCallback(this, 1).invoke(it) })
            .bindToLifecycle()
    }

    /** Sets password with the code the server sent to phone. */
    fun resetPassword(phone: String, code: String, password: String, confirmation: String) {
        val preparedPhone = preparePhone(phone)
        val codeError = when {
            lastConfirmationCode.isBlank() || code.isBlank() -> SignupError(SignupErrorCode.CONFIRM_CODE_EMPTY)
            code.trim() != lastConfirmationCode -> SignupError(SignupErrorCode.CONFIRM_CODE_NO_MATCH)
            else -> null
        }
        updateState { it.copy(confirmationCodeError = codeError) }
        if (codeError != null || !validatePassword(password) || !validatePasswordConfirmation(password, confirmation)) {
            return
        }
        val spec = AccountOperationSpec(AccountAction.Restore, AccountField.Phone)
        AccountRepository.resetPassword(preparedPhone, code.trim(), password)
            .basicObsSetup()
            .subscribe({ onAccountResponse(it, spec) }, { RestorePasswordCallback(this, 2).invoke(it) })
            .bindToLifecycle()
    }

    companion object {
        @JvmStatic
        fun handleConfirmationResponse(vm: RestorePasswordVM, response: PhoneNumberConfirmationResponse): Unit? {
            if (vm.restoredByEmail) {
                vm.emitEvent(ChangeCompletedEvent)
            } else {
                vm.lastConfirmationCode = response.code.orEmpty()
                vm.emitEvent(VerificationCodeSent)
            }
            return Unit
        }

        /** The restore request was refused (no such account) or got no answer. */
        @JvmStatic
        fun handleError(vm: RestorePasswordVM, throwable: Throwable): Unit? {
            vm.errorHandling(RESTORE_ERROR, throwable)
            return Unit
        }

        /** The new password could not be sent; the form shows the request error. */
        @JvmStatic
        fun handleFailure(vm: RestorePasswordVM, throwable: Throwable): Unit? {
            vm.errorHandling(RESET_ERROR, throwable)
            return Unit
        }

        const val RESTORE_ERROR = "RestoreFailed"
        const val RESET_ERROR = "ResetFailed"
    }
}
