package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.data.model.config.AccountBalanceVariant
import com.free.vpn.proxy.hotspot.data.model.config.DiscountPromoVariant
import com.free.vpn.proxy.hotspot.data.model.config.PersonalServersConfigVariant
import com.free.vpn.proxy.hotspot.data.model.config.SubscriptionConfigVariant
import com.free.vpn.proxy.hotspot.data.model.config.TrialVariant
import com.free.vpn.proxy.hotspot.data.model.config.UpdateConfig
import com.free.vpn.proxy.hotspot.data.model.config.WelcomeTrialVariant
import com.free.vpn.proxy.hotspot.data.storage.RoomPreferenceDataStore

/**
 * The settings store's change listener (id 9): a value written under one of the keys that
 * SettingsStore3 also offers as a flow is pushed into that flow; a delete pushes null.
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
        }
    }
}
