package com.free.vpn.proxy.hotspot.data.model.auth

/** The account server's endpoints, each a path below one of the stored account API base URLs. */
enum class AccountApiEndpointType(val path: String) {
    SignUp("auth/signup"),
    Login("auth/login"),
    Auth("auth/token"),
    RegisterDevice("auth/device"),
    RestorePassword("auth/restore"),
    ResetPassword("auth/reset"),
    ChangeEmail("account/email"),
    ChangePassword("account/password"),
    ChangePhone("account/phone"),
    ChangeAccountData("account/data"),
    DeleteDevice("account/devices/delete"),
    DeleteAccount("account/delete"),
    RegisterSubscription("account/subscription"),
    TrialTimer("account/timer"),
    ChangeAutoRenew("account/autorenew"),
}
