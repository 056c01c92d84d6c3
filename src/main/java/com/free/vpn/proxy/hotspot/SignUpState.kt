package com.free.vpn.proxy.hotspot

/**
 * State of the account forms (sign-up, log-in, the account changes): the error of each field, the
 * error label under the form and the loading flag.
 */
data class SignUpState(
    val isLoading: Boolean = false,
    val errorLabel: TextData? = null,
    val emailError: SignupError? = null,
    val phoneError: SignupError? = null,
    val passwordError: SignupError? = null,
    val newPasswordError: SignupError? = null,
    val passwordConfirmationError: SignupError? = null,
    val confirmationCodeError: SignupError? = null,
) {
    fun clearErrors(): SignUpState = SignUpState(isLoading = isLoading)
}
