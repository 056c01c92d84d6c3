/*
 * Both methods change shared state through the view model. toggleTestMode flips the stored flag
 * and starts a config reload. resetPreofferParams clears preoffer data in both the discount
 * controller and the view model's settings store.
 */
package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.ui.main.sandbox.SandboxViewModel
import kotlinx.coroutines.launch

/**
 * Sandbox operations that toggle test mode and reset the preoffer parameters.
 */
class SandboxResetAction(private val viewModel: SandboxViewModel) {

    suspend fun toggleTestMode() {
        // isEnabled is true while the toggle runs and is set back to false only after all the
        // later steps finish.
        viewModel.updateState { it.copy(isEnabled = true) }
        val newTestMode = !AppPrefs.isTestMode()
        AppPrefs.prefs.edit().putBoolean("test_mode", newTestMode).apply()
        TestModeHelper.applyTestMode(viewModel.context)
        val loader = viewModel.configsLoader
        // The reload is launched on the loader's own scope, so this method does not wait for it to
        // complete.
        loader.scope.launch(block = ConfigsLoaderTask(loader, null, 4))
        viewModel.emitEvent(ShowToastEvent("Test mode updated!"))
        viewModel.invalidateOptions()
        viewModel.updateState { it.copy(isEnabled = false) }
    }

    suspend fun resetPreofferParams() {
        val controller = viewModel.discountController as DefaultDiscountController
        controller.settingsStore.preofferParams = null
        controller.cachedParams = null
        controller.preofferJob?.cancel()
        controller.preofferJob = null
        controller.state.value = controller.initialState
        viewModel.settingsStore.preofferShown = false
        viewModel.settingsStore.preofferParams = null
        viewModel.emitEvent(ShowToastEvent("Preoffer params reset!"))
    }
}
