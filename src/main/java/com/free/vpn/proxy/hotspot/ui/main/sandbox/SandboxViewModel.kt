package com.free.vpn.proxy.hotspot.ui.main.sandbox

import android.content.ClipboardManager
import android.content.Context
import androidx.lifecycle.viewModelScope
import com.free.vpn.proxy.hotspot.AccountRepository2
import com.free.vpn.proxy.hotspot.AppPrefs
import com.free.vpn.proxy.hotspot.AppSettings
import com.free.vpn.proxy.hotspot.AttributionDataRepository2
import com.free.vpn.proxy.hotspot.ConfigSyncer
import com.free.vpn.proxy.hotspot.ContextMenuItem
import com.free.vpn.proxy.hotspot.ClickableItem
import com.free.vpn.proxy.hotspot.DiscountController
import com.free.vpn.proxy.hotspot.HeaderItem
import com.free.vpn.proxy.hotspot.ListItem
import com.free.vpn.proxy.hotspot.SandboxEvent
import com.free.vpn.proxy.hotspot.SettingsStore3
import com.free.vpn.proxy.hotspot.StorageUseCase
import com.free.vpn.proxy.hotspot.TextString
import com.free.vpn.proxy.hotspot.TrialController
import com.free.vpn.proxy.hotspot.data.model.auth.Subscription
import com.free.vpn.proxy.hotspot.data.model.config.AccountBalanceVariant
import com.free.vpn.proxy.hotspot.data.model.config.DiscountPromoVariant
import com.free.vpn.proxy.hotspot.data.model.config.SubscriptionConfigVariant
import com.free.vpn.proxy.hotspot.data.model.config.TrialVariant
import com.free.vpn.proxy.hotspot.data.model.config.WelcomeTrialVariant
import com.free.vpn.proxy.hotspot.sandboxSubscriptionWeek
import com.free.vpn.proxy.hotspot.sandboxSubscriptionWeekVip
import com.free.vpn.proxy.hotspot.ui.base.StateAndEventsViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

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

    private val optionsFlow = MutableStateFlow(buildOptions())

    /** The menu's rows; made again whenever the stored values behind them change. */
    val options: StateFlow<List<ListItem>> = optionsFlow

    fun invalidateOptions() {
        optionsFlow.value = buildOptions()
        emitEvent(SandboxEvent.OptionsChanged)
    }

    /** The sandbox subscriptions (SandboxSubscriptionCoroutine), each with its stored state. */
    private fun buildOptions(): List<ListItem> {
        val settings = settingsRepository as AccountRepository2
        return listOf(
            HeaderItem(TextString("Subscriptions")),
            ClickableItem(TextString("Sandbox week subscription"), describe(settings.getSandboxSubscription())) {
                viewModelScope.launch { sandboxSubscriptionWeek(this@SandboxViewModel) }
            },
            ClickableItem(TextString("Sandbox week VIP subscription"), describe(settings.getSandboxVipSubscription())) {
                viewModelScope.launch { sandboxSubscriptionWeekVip(this@SandboxViewModel) }
            },
            HeaderItem(TextString("Config variants")),
            variantRow("Trial variant", settingsStore.trialVariant?.id, settingsStore.trialConfig?.variants),
            variantRow("Welcome trial variant", settingsStore.welcomeTrialVariant?.id, settingsStore.welcomeTrialConfig?.variants),
            variantRow("Discount promo variant", settingsStore.discountPromoVariant?.id, settingsStore.discountPromoConfig?.variants),
            variantRow("Account balance variant", settingsStore.accountBalanceVariant?.id, settingsStore.accountBalanceConfig?.variants),
            variantRow("Subscription screen variant", settingsStore.subscriptionConfig?.id, settingsStore.subscriptionScreenConfig?.subscriptions),
        )
    }

    /** A config's variants (the row's menu), the one in use as its description. */
    private fun variantRow(title: String, current: String?, variants: List<*>?) =
        ContextMenuItem(TextString(title), TextString(current ?: "None"), variants.orEmpty())

    /** A variant picked from a row's menu is stored in place of the config's pick. */
    fun applyVariant(variant: Any?) {
        when (variant) {
            is TrialVariant -> applyTrialVariant(this, variant)
            is WelcomeTrialVariant -> applyWelcomeTrialVariant(this, variant)
            is DiscountPromoVariant -> applyDiscountPromoVariant(this, variant)
            is AccountBalanceVariant -> applyAccountBalanceVariant(this, variant)
            is SubscriptionConfigVariant -> applySubscriptionConfigVariant(this, variant)
        }
    }

    private fun describe(subscription: Subscription?): TextString =
        TextString(subscription?.let { "${it.subscriptionStatus} ${it.endAt.orEmpty()}" } ?: "None")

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

        /** An input row's text (SandboxLambda kind 0): stored under [key] in the background, handed on, the rows made again. */
        @JvmStatic
        fun applyInput(viewModel: SandboxViewModel, key: String, callback: (String, String) -> Any?, input: String): Unit? {
            AppPrefs.prefs.edit().putString(key, input).apply()
            callback(key, input)
            viewModel.invalidateOptions()
            return Unit
        }

        /** An input row's text (SandboxLambda's other kinds): stored under [key] at once, handed on, the rows made again. */
        @JvmStatic
        fun commitInput(viewModel: SandboxViewModel, key: String, callback: (String, String) -> Any?, input: String): Unit? {
            AppPrefs.prefs.edit().putString(key, input).commit()
            callback(key, input)
            viewModel.invalidateOptions()
            return Unit
        }

        fun applyTrialVariant(viewModel: SandboxViewModel, variant: TrialVariant) {
            viewModel.settingsStore.trialVariantPref.set(variant, properties[15])
            viewModel.invalidateOptions()
        }
    }
}
