package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.ui.main.profile.profile.ProfileVM
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LogoutClearDataCoroutine(
    private val viewModel: ProfileVM
) {
    public suspend operator fun invoke() {
            val useCase = viewModel.logoutClearDataUseCase as SettingsStoreImpl

            // Runs the clear-data work on the IO dispatcher. invoke suspends until that work
            // finishes.
            withContext(Dispatchers.IO) { useCase.logoutAndResetSetting }
    }
}
