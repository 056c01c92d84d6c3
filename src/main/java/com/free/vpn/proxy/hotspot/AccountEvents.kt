package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.data.model.auth.Device

/** One-off events of the account forms (BaseSignUpVM and its view models). */
sealed interface ChangePhoneEvent

/** A request failed or was refused; errorKey names the step for analytics. */
data class ExceptionEvent(val errorKey: String, val errorMessage: String) : ChangePhoneEvent

/** The change (email, password, phone) or the log-in went through and is stored. */
data object ChangeCompletedEvent : ChangePhoneEvent

data object SignupCompleted : ChangePhoneEvent

/** The account is already signed in on as many devices as it may be. */
data object DeviceExist : ChangePhoneEvent

data object VerificationCodeSent : ChangePhoneEvent

data class VerificationCodeReceived(val code: String) : ChangePhoneEvent

/** The entered confirmation code matches the one the server sent. */
data object CodeConfirmedEvent : ChangePhoneEvent

data object PromoDisplayed : ChangePhoneEvent

/** Events of the devices screen. */
sealed interface DevicesEvent

data class DevicesLoaded(val devices: List<Device>) : DevicesEvent

data class DeviceDeleted(val device: Device) : DevicesEvent

data object DeviceDeleteFailed : DevicesEvent
