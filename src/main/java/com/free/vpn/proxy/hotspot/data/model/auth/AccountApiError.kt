package com.free.vpn.proxy.hotspot.data.model.auth

import com.lanvenor.vpn.oxy.dot.hot.R

/** The account server's error codes (Account.apiError) with the text the forms show for each. */
enum class AccountApiError(val code: Int, val errorMessageRes: Int) {
    UserNotFound(1, R.string.auth_error_user_not_found),
    WrongPassword(2, R.string.auth_error_wrong_password),
    UserExists(3, R.string.auth_error_user_exists),
    YunpianWrongCode(4, R.string.auth_error_wrong_code),
    InvalidToken(5, R.string.auth_error_invalid_token),
    InvalidData(6, R.string.auth_error_invalid_data),
    NotPaid(7, R.string.auth_error_not_paid),
    DeviceExists(8, R.string.auth_error_device_exists);

    companion object {
        fun of(code: Int?): AccountApiError? = entries.find { it.code == code }
    }
}
