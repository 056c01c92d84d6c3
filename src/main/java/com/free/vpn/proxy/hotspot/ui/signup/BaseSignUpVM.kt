package com.free.vpn.proxy.hotspot.ui.signup

import android.util.Patterns
import com.free.vpn.proxy.hotspot.AccountAction
import com.free.vpn.proxy.hotspot.AccountOperationSpec
import com.free.vpn.proxy.hotspot.AppSettings
import com.free.vpn.proxy.hotspot.AttributionDataRepository
import com.free.vpn.proxy.hotspot.AttributionSource
import com.free.vpn.proxy.hotspot.CallbackSchedulers
import com.free.vpn.proxy.hotspot.ChangeCompletedEvent
import com.free.vpn.proxy.hotspot.ChangePhoneEvent
import com.free.vpn.proxy.hotspot.ColorResource
import com.free.vpn.proxy.hotspot.DeviceExist
import com.free.vpn.proxy.hotspot.ExceptionEvent
import com.free.vpn.proxy.hotspot.SignUpState
import com.free.vpn.proxy.hotspot.SignupCompleted
import com.free.vpn.proxy.hotspot.SignupError
import com.free.vpn.proxy.hotspot.SignupErrorCode
import com.free.vpn.proxy.hotspot.WorkSchedulers
import com.free.vpn.proxy.hotspot.data.model.auth.AccountApiError
import com.free.vpn.proxy.hotspot.data.model.auth.AccountResponse
import com.free.vpn.proxy.hotspot.toTextData
import com.free.vpn.proxy.hotspot.ui.base.StateAndEventsViewModel
import com.lanvenor.vpn.oxy.dot.hot.R
import io.reactivex.Single
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlin.jvm.internal.Ref

/**
 * The account forms: field validation into SignUpState, and the handling of an account server
 * answer (a signed-in account is stored in settings, a refusal shows its error).
 */
abstract class BaseSignUpVM(
    private val settings: AppSettings,
    private val attributionDataRepository: AttributionDataRepository,
) : StateAndEventsViewModel<SignUpState, ChangePhoneEvent>({ SignUpState() }) {

    /** Whether phone codes come through Google Play services (cleared by disablePlayServices). */
    val _shouldUsePlayServices = MutableStateFlow(true)

    val shouldUsePlayServices: StateFlow<Boolean> = _shouldUsePlayServices

    fun validateEmail(email: String): Boolean {
        val error = when {
            email.isBlank() -> SignupError(SignupErrorCode.EMPTY)
            !Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches() -> SignupError(SignupErrorCode.EMAIL_INVALID)
            else -> null
        }
        updateState { it.copy(emailError = error) }
        return error == null
    }

    /** isNew marks the new password of a change, which has a field of its own. */
    fun validatePassword(password: String, isNew: Boolean = false): Boolean {
        val error = when {
            password.isBlank() -> SignupError(SignupErrorCode.EMPTY)
            password.length < MIN_PASSWORD_LENGTH -> SignupError(SignupErrorCode.PASSWORD_SHORT)
            else -> null
        }
        updateState { if (isNew) it.copy(newPasswordError = error) else it.copy(passwordError = error) }
        return error == null
    }

    fun validatePasswordConfirmation(password: String, confirmation: String): Boolean {
        val error = when {
            confirmation.isBlank() -> SignupError(SignupErrorCode.EMPTY)
            confirmation != password -> SignupError(SignupErrorCode.PASSWORD_NOT_MATCH)
            else -> null
        }
        updateState { it.copy(passwordConfirmationError = error) }
        return error == null
    }

    /** The number as the server keeps it: "+" and digits only. */
    fun preparePhone(phone: String): String =
        phone.trim().let { (if (it.startsWith("+")) "+" else "") + it.filter(Char::isDigit) }

    fun validatePhoneNumber(phone: String): Boolean {
        val digits = phone.count(Char::isDigit)
        val error = when {
            digits == 0 -> SignupError(SignupErrorCode.EMPTY)
            !phone.startsWith("+") || digits < MIN_PHONE_DIGITS || digits > MAX_PHONE_DIGITS -> SignupError(SignupErrorCode.PHONE_INVALID)
            else -> null
        }
        updateState { it.copy(phoneError = error) }
        return error == null
    }

    fun <T : Any> Single<T>.basicObsSetup(): Single<T> =
        subscribeOn(WorkSchedulers.shared)
            .observeOn(CallbackSchedulers.get())
            .doOnSubscribe { updateState { it.copy(isLoading = true) } }
            .doFinally { updateState { it.copy(isLoading = false) } }

    fun handleAccountResponse(call: Single<AccountResponse>, spec: AccountOperationSpec) {
        call.basicObsSetup()
            .subscribe({ onAccountResponse(it, spec) }, { errorHandling(REQUEST_ERROR, it) })
            .bindToLifecycle()
    }

    @JvmName("handleResponseOf")
    fun Single<AccountResponse>.handleAccountResponse(spec: AccountOperationSpec) =
        handleAccountResponse(this, spec)

    protected fun onAccountResponse(response: AccountResponse, spec: AccountOperationSpec) {
        if (response.isError || response.account?.success != true) {
            handleApiErrorCode(response, spec)
            return
        }
        settings.saveLoginResponse(response, AttributionSource.Account)
        attributionDataRepository.save(response)
        emitEvent(ExceptionEvent(REQUEST_SUCCESS, ""))
        emitEvent(if (spec.action == AccountAction.SignUp) SignupCompleted else ChangeCompletedEvent)
    }

    /** Shows the text of the server's error code, else its message; a device taken by another account asks first. */
    fun handleApiErrorCode(response: AccountResponse, spec: AccountOperationSpec) {
        val error = AccountApiError.of(response.account?.apiError)
        if (error == AccountApiError.DeviceExists) {
            emitEvent(DeviceExist)
            return
        }
        val label = error?.let { ColorResource(it.errorMessageRes) }
            ?: (response.message ?: "").toTextData()
        updateState {
            when (error) {
                AccountApiError.WrongPassword -> it.copy(errorLabel = label, passwordError = SignupError(SignupErrorCode.REJECTED))
                AccountApiError.YunpianWrongCode -> it.copy(errorLabel = label, confirmationCodeError = SignupError(SignupErrorCode.CONFIRM_CODE_NO_MATCH))
                else -> it.copy(errorLabel = label)
            }
        }
        emitEvent(ExceptionEvent(REQUEST_ERROR, response.message ?: error?.name.orEmpty()))
    }

    /** A request that got no answer (no network, no server). */
    fun errorHandling(errorKey: String, throwable: Throwable) {
        updateState { it.copy(isLoading = false, errorLabel = ColorResource(R.string.error)) }
        emitEvent(ExceptionEvent(errorKey, throwable.message ?: throwable.javaClass.simpleName))
    }

    companion object {
        const val MIN_PASSWORD_LENGTH = 6
        const val MIN_PHONE_DIGITS = 7
        const val MAX_PHONE_DIGITS = 15
        const val REQUEST_SUCCESS = "RequestSuccess"
        const val REQUEST_ERROR = "RequestFailed"

        /** The email and code field errors found (SignUpCallback kind 0) into the state before a request. */
        fun toStartState(emailRef: Ref.ObjectRef<*>, codeRef: Ref.ObjectRef<*>, state: SignUpState): SignUpState =
            state.copy(emailError = emailRef.element as SignupError?, confirmationCodeError = codeRef.element as SignupError?)

        /** The same, with the request running (SignUpCallback kind 1). */
        fun toProgressState(emailRef: Ref.ObjectRef<*>, codeRef: Ref.ObjectRef<*>, state: SignUpState): SignUpState =
            toStartState(emailRef, codeRef, state).copy(isLoading = true)

        /** The same, with the request over (SignUpCallback's other kinds). */
        fun toResultState(emailRef: Ref.ObjectRef<*>, codeRef: Ref.ObjectRef<*>, state: SignUpState): SignUpState =
            toStartState(emailRef, codeRef, state).copy(isLoading = false)

        /** The same, with the loading flag given (ServerQueryFunction kind 0). */
        fun reduceState(isLoading: Boolean, emailRef: Ref.ObjectRef<*>, codeRef: Ref.ObjectRef<*>, state: SignUpState): SignUpState =
            toStartState(emailRef, codeRef, state).copy(isLoading = isLoading)

        /** A message of the server shown as the error label (DispatchFunction1 kind 8). */
        fun updateSignUpState(message: String, state: SignUpState): SignUpState =
            state.copy(errorLabel = message.toTextData())
    }
}
