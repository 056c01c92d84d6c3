package com.free.vpn.proxy.hotspot

/** Why a field of an account form was rejected; the form marks the field while it is set. */
data class SignupError(val code: SignupErrorCode)

enum class SignupErrorCode {
    EMPTY,
    EMAIL_INVALID,
    PASSWORD_SHORT,
    PASSWORD_NOT_MATCH,
    PHONE_SPEC_CHARS,
    PHONE_INVALID,
    CONFIRM_CODE_EMPTY,
    CONFIRM_CODE_SHORT,
    CONFIRM_CODE_NOT_RECEIVED,
    CONFIRM_CODE_NO_MATCH,
    REJECTED,
}
