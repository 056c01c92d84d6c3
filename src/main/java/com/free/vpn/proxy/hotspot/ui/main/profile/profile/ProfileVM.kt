package com.free.vpn.proxy.hotspot.ui.main.profile.profile

import androidx.lifecycle.viewModelScope
import com.free.vpn.proxy.hotspot.AccountFactory
import com.free.vpn.proxy.hotspot.AnalyticsTracker
import com.free.vpn.proxy.hotspot.AppSettings
import com.free.vpn.proxy.hotspot.AuthState
import com.free.vpn.proxy.hotspot.CallbackSchedulers
import com.free.vpn.proxy.hotspot.ColorResource
import com.free.vpn.proxy.hotspot.ConnectionManager
import com.free.vpn.proxy.hotspot.CrashlyticsSession
import com.free.vpn.proxy.hotspot.ErrorEvent
import com.free.vpn.proxy.hotspot.LogoutClearDataCoroutine
import com.free.vpn.proxy.hotspot.LogoutEvent
import com.free.vpn.proxy.hotspot.ProfileEvent
import com.free.vpn.proxy.hotspot.SettingsStore2
import com.free.vpn.proxy.hotspot.SettingsStore3
import com.free.vpn.proxy.hotspot.WorkSchedulers
import com.free.vpn.proxy.hotspot.data.model.auth.VipStatus
import com.free.vpn.proxy.hotspot.data.remote.AccountRepository
import com.free.vpn.proxy.hotspot.ui.base.StateAndEventsViewModel
import com.lanvenor.vpn.oxy.dot.hot.R
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/** The profile: the stored account, logout (clears the account data) and deleting the account. */
class ProfileVM(
    settingsStore: SettingsStore3,
    val settings: AppSettings,
    val logoutClearDataUseCase: SettingsStore2,
    connectionManager: ConnectionManager,
    crashlyticsSession: CrashlyticsSession,
    val analytics: AnalyticsTracker,
) : StateAndEventsViewModel<AuthState, ProfileEvent>(AccountFactory) {

    /** An email account; else the account signs in by phone. */
    val isEmail: Boolean
        get() = !settings.account?.user?.email.isNullOrBlank()

    val shouldShowAccountBalance: Boolean
        get() = settings.account?.accountBalance != null

    init {
        viewModelScope.launch {
            settings.accountFlow.collectLatest { account ->
                updateState { it.copy(account = account, isVip = settings.vipStatus == VipStatus.Vip) }
            }
        }
    }

    fun logout() {
        updateState { it.copy(isLoading = true) }
        viewModelScope.launch {
            try {
                LogoutClearDataCoroutine(this@ProfileVM)()
                emitEvent(LogoutEvent)
            } catch (e: Exception) {
                emitEvent(ErrorEvent(ColorResource(R.string.logout_error), isLogout = true))
            }
            updateState { it.copy(isLoading = false) }
        }
    }

    /** Deletes the account on the server, then logs out. */
    fun deleteUser() {
        updateState { it.copy(isLoading = true) }
        AccountRepository.deleteAccount()
            .subscribeOn(WorkSchedulers.shared)
            .observeOn(CallbackSchedulers.get())
            .subscribe({ response ->
                if (response.success) {
                    logout()
                } else {
                    updateState { it.copy(isLoading = false) }
                    emitEvent(ErrorEvent(ColorResource(R.string.error), isLogout = false))
                }
            }, {
                updateState { it.copy(isLoading = false) }
                emitEvent(ErrorEvent(ColorResource(R.string.error), isLogout = false))
            })
            .bindToLifecycle()
    }
}
