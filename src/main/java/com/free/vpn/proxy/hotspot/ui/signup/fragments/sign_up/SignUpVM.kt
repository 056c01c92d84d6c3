package com.free.vpn.proxy.hotspot.ui.signup.fragments.sign_up

import android.app.Activity
import com.free.vpn.proxy.hotspot.AccountAction
import com.free.vpn.proxy.hotspot.AccountField
import com.free.vpn.proxy.hotspot.AccountOperationSpec
import com.free.vpn.proxy.hotspot.AnalyticsTracker
import com.free.vpn.proxy.hotspot.AppSettings
import com.free.vpn.proxy.hotspot.AttributionDataRepository2
import com.free.vpn.proxy.hotspot.CrashlyticsSession
import com.free.vpn.proxy.hotspot.SettingsStore3
import com.free.vpn.proxy.hotspot.SignupError
import com.free.vpn.proxy.hotspot.SignupErrorCode
import com.free.vpn.proxy.hotspot.VerificationCodeReceived
import com.free.vpn.proxy.hotspot.VerificationCodeSent
import com.free.vpn.proxy.hotspot.data.remote.AccountRepository
import com.free.vpn.proxy.hotspot.ui.signup.BaseSignUpVM
import com.google.firebase.FirebaseException
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthOptions
import com.google.firebase.auth.PhoneAuthProvider
import java.util.concurrent.TimeUnit

/**
 * Sign-up with email or with a phone number that a code confirms (Firebase phone verification).
 */
class SignUpVM(
    crashlyticsSession: CrashlyticsSession,
    val settings: AppSettings,
    settingsStore: SettingsStore3,
    val analytics: AnalyticsTracker,
    attributionDataRepository: AttributionDataRepository2,
) : BaseSignUpVM(settings, attributionDataRepository) {

    /** The code the phone verification delivered; the typed code must match it. */
    private var verificationCode: String? = null

    private var macAddress: String? = null

    /** The sign-up screen opened for the trial (its isTrial argument): the new account starts with it. */
    var isTrial = false

    fun updateMacAddress(macAddress: String?) {
        this.macAddress = macAddress
    }

    fun makeEmailSignup(email: String, password: String, confirmation: String, promoCode: String, force: Boolean = false) {
        if (!validateEmail(email) || !validatePassword(password) || !validatePasswordConfirmation(password, confirmation)) {
            return
        }
        handleAccountResponse(
            AccountRepository.signUpEmail(email.trim(), password, promoCode.trim().ifEmpty { null }, force, isTrial),
            AccountOperationSpec(AccountAction.SignUp, AccountField.Email)
        )
    }

    fun makePhoneSignup(
        phone: String,
        password: String,
        confirmation: String,
        code: String,
        promoCode: String,
        force: Boolean,
    ) {
        val preparedPhone = preparePhone(phone)
        if (!validatePhoneNumber(preparedPhone) || !validatePassword(password) ||
            !validatePasswordConfirmation(password, confirmation) || !validateConfirmationCode(code)
        ) {
            return
        }
        handleAccountResponse(
            AccountRepository.signUpPhone(preparedPhone, password, code.trim(), promoCode.trim().ifEmpty { null }, force, isTrial),
            AccountOperationSpec(AccountAction.SignUp, AccountField.Phone)
        )
    }

    private fun validateConfirmationCode(code: String): Boolean {
        val error = when {
            code.isBlank() -> SignupError(SignupErrorCode.CONFIRM_CODE_EMPTY)
            verificationCode != null && code.trim() != verificationCode -> SignupError(SignupErrorCode.CONFIRM_CODE_NO_MATCH)
            else -> null
        }
        updateState { it.copy(confirmationCodeError = error) }
        return error == null
    }

    /** Asks for a code for phone; VerificationCodeSent, then VerificationCodeReceived when it arrives. */
    fun sendGoogleOTP(phone: String, activity: Activity) {
        val preparedPhone = preparePhone(phone)
        if (!validatePhoneNumber(preparedPhone)) return
        val callbacks = object : PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
            override fun onCodeSent(verificationId: String, token: PhoneAuthProvider.ForceResendingToken) {
                emitEvent(VerificationCodeSent)
            }

            override fun onVerificationCompleted(credential: PhoneAuthCredential) {
                val code = credential.smsCode ?: return
                verificationCode = code
                emitEvent(VerificationCodeReceived(code))
            }

            override fun onVerificationFailed(exception: FirebaseException) {
                updateState { it.copy(phoneError = SignupError(SignupErrorCode.PHONE_INVALID)) }
                errorHandling(OTP_ERROR, exception)
            }
        }
        PhoneAuthProvider.verifyPhoneNumber(
            PhoneAuthOptions.newBuilder(FirebaseAuth.getInstance())
                .setPhoneNumber(preparedPhone)
                .setTimeout(OTP_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .setActivity(activity)
                .setCallbacks(callbacks)
                .build()
        )
    }

    companion object {
        const val OTP_TIMEOUT_SECONDS = 60L
        const val OTP_ERROR = "OtpFailed"
    }
}
