package com.free.vpn.proxy.hotspot.ui.main.profile.account_balance

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.free.vpn.proxy.hotspot.AnalyticsTracker
import com.free.vpn.proxy.hotspot.AppSettings
import com.free.vpn.proxy.hotspot.AttributionDataRepository2
import com.free.vpn.proxy.hotspot.AttributionSource
import com.free.vpn.proxy.hotspot.CallbackSchedulers
import com.free.vpn.proxy.hotspot.WorkSchedulers
import com.free.vpn.proxy.hotspot.data.model.auth.Transaction
import com.free.vpn.proxy.hotspot.data.remote.AccountRepository
import com.free.vpn.proxy.hotspot.orDefault
import com.free.vpn.proxy.hotspot.orFalse
import com.free.vpn.proxy.hotspot.ui.base.BaseViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The account balance's transactions and its auto-renewal switch, both read from the stored
 * account; switching auto-renewal asks the account server and stores the account it answers.
 */
class AccountBalanceDetailsVM(
    private val settings: AppSettings,
    private val attributionDataRepository: AttributionDataRepository2,
    private val analytics: AnalyticsTracker
) : BaseViewModel() {

    val showLoading: MutableState<Boolean> = mutableStateOf(false)

    private val accountBalance = settings.accountFlow.map { it?.accountBalance }

    val transactions: Flow<List<Transaction>> = accountBalance.map { it?.transaction.orDefault(emptyList()) }

    val isAutoRenewalEnabled: Flow<Boolean> = accountBalance.map { it?.isAutoRenew.orFalse() }

    fun toggleAutoRenew(enabled: Boolean) {
        showLoading.value = true
        AccountRepository.changeAutoRenew(enabled)
            .subscribeOn(WorkSchedulers.shared)
            .observeOn(CallbackSchedulers.get())
            .subscribe({
                settings.saveLoginResponse(it, AttributionSource.Account)
                showLoading.value = false
            }, { onLoadError(this, it) })
            .bindToLifecycle()
    }

    companion object {
        /** A failed request only ends the loading; the switch keeps showing the stored value. */
        fun onLoadError(viewModel: AccountBalanceDetailsVM, error: Throwable) {
            error.printStackTrace()
            viewModel.showLoading.value = false
        }
    }
}
