package com.free.vpn.proxy.hotspot.ui.main.sandbox

import android.content.ClipboardManager
import android.content.Context
import com.free.vpn.proxy.hotspot.AppSettings
import com.free.vpn.proxy.hotspot.AttributionDataRepository2
import com.free.vpn.proxy.hotspot.ConfigSyncer
import com.free.vpn.proxy.hotspot.DiscountController
import com.free.vpn.proxy.hotspot.SandboxEvent
import com.free.vpn.proxy.hotspot.SettingsStore3
import com.free.vpn.proxy.hotspot.StorageUseCase
import com.free.vpn.proxy.hotspot.TrialController
import com.free.vpn.proxy.hotspot.data.model.config.AccountBalanceVariant
import com.free.vpn.proxy.hotspot.data.model.config.DiscountPromoVariant
import com.free.vpn.proxy.hotspot.data.model.config.SubscriptionConfigVariant
import com.free.vpn.proxy.hotspot.data.model.config.TrialVariant
import com.free.vpn.proxy.hotspot.data.model.config.WelcomeTrialVariant
import com.free.vpn.proxy.hotspot.ui.base.StateAndEventsViewModel

/** isEnabled and isUpdating are set while a sandbox request runs. */
data class SandboxState(
    val isEnabled: Boolean = false,
    val isUpdating: Boolean = false,
)

/**
 * The internal test menu: forces the config variants the app would otherwise get from its
 * configs, and registers sandbox subscriptions (SandboxSubscriptionCoroutine, SubscriptionUpdateAction).
 */
class SandboxViewModel(
    val context: Context,
    val clipboardManager: ClipboardManager,
    val settingsRepository: AppSettings,
    val settingsStore: SettingsStore3,
    val storageUseCase: StorageUseCase,
    val configsLoader: ConfigSyncer,
    val discountController: DiscountController,
    val trialController: TrialController,
    val attributionDataRepository: AttributionDataRepository2
) : StateAndEventsViewModel<SandboxState, SandboxEvent>({ SandboxState() }) {

    fun invalidateOptions() {
        emitEvent(SandboxEvent.OptionsChanged)
    }

    companion object {
        private val properties = SettingsStore3.properties

        fun applySubscriptionConfigVariant(viewModel: SandboxViewModel, variant: SubscriptionConfigVariant) {
            viewModel.settingsStore.subscriptionConfigPref.set(variant, properties[6])
            viewModel.invalidateOptions()
        }

        fun applyDiscountPromoVariant(viewModel: SandboxViewModel, variant: DiscountPromoVariant) {
            viewModel.settingsStore.discountPromoVariantPref.set(variant, properties[9])
            viewModel.invalidateOptions()
        }

        fun applyAccountBalanceVariant(viewModel: SandboxViewModel, variant: AccountBalanceVariant) {
            viewModel.settingsStore.accountBalanceVariantPref.set(variant, properties[12])
            viewModel.invalidateOptions()
        }

        fun applyWelcomeTrialVariant(viewModel: SandboxViewModel, variant: WelcomeTrialVariant) {
            viewModel.settingsStore.welcomeTrialVariantPref.set(variant, properties[13])
            viewModel.invalidateOptions()
        }

        fun applyTrialVariant(viewModel: SandboxViewModel, variant: TrialVariant) {
            viewModel.settingsStore.trialVariantPref.set(variant, properties[15])
            viewModel.invalidateOptions()
        }
    }
}
