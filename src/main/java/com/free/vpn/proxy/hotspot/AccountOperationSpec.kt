package com.free.vpn.proxy.hotspot

/** What an account request does (action) with which credential (field), for its handling and analytics. */
data class AccountOperationSpec(val action: AccountAction, val field: AccountField)

enum class AccountAction { SignUp, Login, Change, Restore }

enum class AccountField { Email, Phone, Password }
