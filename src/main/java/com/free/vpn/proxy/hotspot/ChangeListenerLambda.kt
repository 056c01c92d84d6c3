package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.data.model.config.AccountBalanceConfig
import com.free.vpn.proxy.hotspot.data.model.config.AccountBalanceVariant
import com.free.vpn.proxy.hotspot.data.model.config.DiscountPromoConfig
import com.free.vpn.proxy.hotspot.data.model.config.DiscountPromoVariant
import com.free.vpn.proxy.hotspot.data.model.config.PersonalServersConfigVariant
import com.free.vpn.proxy.hotspot.data.model.config.SubscriptionConfigVariant
import com.free.vpn.proxy.hotspot.data.model.config.SubscriptionScreenConfig
import com.free.vpn.proxy.hotspot.data.model.config.TrialConfig
import com.free.vpn.proxy.hotspot.data.model.config.TrialVariant
import com.free.vpn.proxy.hotspot.data.model.config.UpdateConfig
import com.free.vpn.proxy.hotspot.data.model.config.WelcomeTrialConfig
import com.free.vpn.proxy.hotspot.data.model.config.WelcomeTrialVariant
import com.free.vpn.proxy.hotspot.data.storage.RoomPreferenceDataStore

/**
 * The settings store's change listener (id 9): a value written under one of the keys that
 * SettingsStore3 also offers as a flow is pushed into that flow; a delete pushes null. A config
 * written with its variants keeps the stored variant while the config still offers its id (the
 * config's copy is stored), else one is picked by weight; a deleted config leaves it.
 */
class ChangeListenerLambda(private val store: SettingsStore3, private val id: Int) :
    (RoomPreferenceDataStore, String, Any?) -> Unit {
    override fun invoke(dataStore: RoomPreferenceDataStore, key: String, value: Any?) {
        when (key) {
            "account_balance_variant_v3" -> store.accountBalanceVariantFlow.value = value as AccountBalanceVariant?
            "price_conf" -> store.subscriptionConfigFlow.value = value as SubscriptionConfigVariant?
            "discount_promo_variant" -> store.discountPromoVariantFlow.value = value as DiscountPromoVariant?
            "trial_variant" -> store.trialVariantFlow.value = value as TrialVariant?
            "personal_servers_subs_config" -> store.personalServersConfigFlow.value = value as PersonalServersConfigVariant?
            "update_config" -> store.updateConfigFlow.value = value as UpdateConfig?
            "welcome_trial_variant" -> store.welcomeTrialVariantFlow.value = value as WelcomeTrialVariant?
            "auto_connect_on_boot" -> store.autoConnectOnBootState.value = value as Boolean? ?: false
            "leak_dns" -> store.leakDns.value = value as Boolean? ?: false
            "remember" -> store.rememberState.value = value as Boolean? ?: false
            "subscription_screen_config" -> keepOrPick((value as? SubscriptionScreenConfig)?.subscriptions, store.subscriptionConfig, { it.id }, { it.weight }, store.subscriptionConfigPref, 6)
            "discount_promo_config" -> keepOrPick((value as? DiscountPromoConfig)?.variants, store.discountPromoVariant, { it.id }, { it.weight }, store.discountPromoVariantPref, 9)
            "welcome_trial_config" -> keepOrPick((value as? WelcomeTrialConfig)?.variants, store.welcomeTrialVariant, { it.id }, { it.weight }, store.welcomeTrialVariantPref, 13)
            "account_balance_config" -> keepOrPick((value as? AccountBalanceConfig)?.variants, store.accountBalanceVariant, { it.id }, { it.weight }, store.accountBalanceVariantPref, 12)
            "trial_config" -> keepOrPick((value as? TrialConfig)?.variants, store.trialVariant, { it.id }, { it.weight }, store.trialVariantPref, 15)
        }
    }

    private fun <T> keepOrPick(
        variants: List<T>?, stored: T?, id: (T) -> String?, weight: (T) -> Int, pref: DataRequest<T>, index: Int,
    ) {
        if (variants == null) return
        val kept = stored?.let { old -> variants.firstOrNull { id(it) == id(old) } }
        pref.set(kept ?: RandomUtils.pickWeighted(variants.associateWith(weight)), SettingsStore3.properties[index])
    }
}
