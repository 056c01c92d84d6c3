/*
 * Keeps the app's stored settings and remote configs in one object backed by a
 * RoomPreferenceDataStore. The init block launches a migration on the migration host's scope and
 * registers a change listener. It then binds each setting to a store key through a
 * PreferenceDelegates factory. Most Kotlin properties below read and write through those bindings,
 * passing the matching KProperty from the companion array. Several StateFlows are seeded from the
 * stored values at the end of init, so every binding must exist before them.
 * selectPersonalServersConfig keeps or re-picks the personal servers variant from the variants
 * currently offered.
 */
package com.free.vpn.proxy.hotspot

import android.content.Context

import com.free.vpn.proxy.hotspot.data.model.billing.Order
import com.free.vpn.proxy.hotspot.data.model.config.AccountBalanceConfig
import com.free.vpn.proxy.hotspot.data.model.config.AccountBalanceVariant
import com.free.vpn.proxy.hotspot.data.model.config.DiscountPromoConfig
import com.free.vpn.proxy.hotspot.data.model.config.DiscountPromoVariant
import com.free.vpn.proxy.hotspot.data.model.config.FaqConfig
import com.free.vpn.proxy.hotspot.data.model.config.PersonalServersConfigVariant
import com.free.vpn.proxy.hotspot.data.model.config.ServersCascadeConfig
import com.free.vpn.proxy.hotspot.data.model.config.SubscriptionConfigVariant
import com.free.vpn.proxy.hotspot.data.model.config.SubscriptionScreenConfig
import com.free.vpn.proxy.hotspot.data.model.config.TrialConfig
import com.free.vpn.proxy.hotspot.data.model.config.TrialVariant
import com.free.vpn.proxy.hotspot.data.model.config.TutorialConfig
import com.free.vpn.proxy.hotspot.data.model.config.UpdateConfig
import com.free.vpn.proxy.hotspot.data.model.config.WelcomeTrialConfig
import com.free.vpn.proxy.hotspot.data.model.config.WelcomeTrialVariant
import com.free.vpn.proxy.hotspot.data.model.discount.DiscountStoreRecord
import com.free.vpn.proxy.hotspot.data.model.trial.TrialStoreRecord
import com.free.vpn.proxy.hotspot.data.storage.RoomPreferenceDataStore
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type

import kotlin.jvm.internal.PropertyReference1Impl
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KProperty

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * dataStore backs every binding made in init and the three settings-switch flows; migrationManager
 * supplies the coroutine scope the migration runs on, so construction does not wait for the
 * migration to finish.
 */
class SettingsStore3(
	context: Context, dataStore: RoomPreferenceDataStore, migrationManager: MigrationHost
) {
	/**
	 * Built on Dispatchers.IO with a SupervisorJob, so a failing child coroutine does not cancel
	 * its siblings or the scope itself.
	 */
	val scope: CoroutineScope
	/**
	 * The sandbox and remote cascade configs are two separate keys; getCascadeConfig reads the
	 * sandbox one first and falls back to the remote one.
	 */
	val sandboxCascadeConfigPref: DataRequest<ServersCascadeConfig>
	val remoteCascadeConfigPref: DataRequest<ServersCascadeConfig>
	val updateConfigPref: DataRequest<UpdateConfig>
	/**
	 * PreferenceProperty fields hold booleans, longs and strings, while DataRequest fields hold
	 * objects and lists deserialized from the store.
	 */
	val gptTutorialDialogShownPref: PreferenceProperty<Boolean>
	val faqConfigPref: DataRequest<FaqConfig>
	val tutorialConfigPref: DataRequest<TutorialConfig>
	val subscriptionConfigPref: DataRequest<SubscriptionConfigVariant>
	val personalServersScreenSubscriptionConfigPref: DataRequest<PersonalServersConfigVariant>
	val discountPromoConfigPref: DataRequest<DiscountPromoConfig>
	val discountPromoVariantPref: DataRequest<DiscountPromoVariant>
	val welcomeTrialConfigPref: DataRequest<WelcomeTrialConfig>
	val accountBalanceConfigPref: DataRequest<AccountBalanceConfig>
	val accountBalanceVariantPref: DataRequest<AccountBalanceVariant>
	val welcomeTrialVariantPref: DataRequest<WelcomeTrialVariant>
	val trialConfigPref: DataRequest<TrialConfig>
	val trialVariantPref: DataRequest<TrialVariant>
	val subscriptionScreenConfigPref: DataRequest<SubscriptionScreenConfig>
	val adsFreePref: PreferenceProperty<Boolean>
	val dedicatedPromoDialogDailyShowTimePref: PreferenceProperty<Long>
	val vipTrialConnectionStepShowedPref: PreferenceProperty<Boolean>
	/**
	 * Exposed to callers as preofferParams, under the key discount_start_record.
	 */
	val discountStartRecordPref: DataRequest<DiscountStoreRecord>
	val trialRecordPref: DataRequest<TrialStoreRecord>
	val shouldConfirmAllPaymentsPref: PreferenceProperty<Boolean>
	val welcomeScreenShownPref: PreferenceProperty<Boolean>
	val startTutorialShownPref: PreferenceProperty<Boolean>
	val welcomeDialog1ShowedPref: PreferenceProperty<Boolean>
	val welcomeDialog2ShowedPref: PreferenceProperty<Boolean>
	val pendingOrderPref: DataRequest<Order>
	val useDevApiPref: PreferenceProperty<Boolean>
	val maxDiscountOfferDeclinedPref: PreferenceProperty<Boolean>
	val trialSessionDurationPref: PreferenceProperty<Long>
	val trialExtraMinutesPref: PreferenceProperty<Long>
	val dailyWelcomeShowPref: PreferenceProperty<Boolean>
	/**
	 * Read by two accessors: configApiUrls returns a non-null list through getOrDefault, while
	 * configApiUrls2 returns the nullable stored value from get.
	 */
	val configApiUrlsPref: DataRequest<List<String>>
	val preferredMetricUrlPref: PreferenceProperty<String>
	val metricApiUrlsPref: DataRequest<List<String>>
	val accountApiUrlsPref: DataRequest<List<String>>
	val midAutumnPromoTimerEndedPref: PreferenceProperty<Boolean>
	val cashbackInfoShownPref: PreferenceProperty<Boolean>
	val logsPref: PreferenceProperty<String>
	/**
	 * Stored under the key is_first_launch, not a key built from the field name; renaming that key
	 * would make existing installs fall back to the default.
	 */
	val wasProcessingsPreloadedPref: PreferenceProperty<Boolean>
	val preofferShownPref: PreferenceProperty<Boolean>
	val vpnScreenOpenedPref: PreferenceProperty<Boolean>
	// The discount countdown (DiscountFlowLambda) sets the flag through this field.
	@JvmField
	val midAutumnPromoTimerEnded: PreferenceProperty<Boolean>
	/**
	 * Each flow is seeded once in init from the value stored at construction. None of the setters
	 * in this class assigns these flows.
	 */
	val accountBalanceVariantFlow: MutableStateFlow<AccountBalanceVariant?>
	val subscriptionConfigFlow: MutableStateFlow<SubscriptionConfigVariant?>
	val discountPromoVariantFlow: MutableStateFlow<DiscountPromoVariant?>
	val trialVariantFlow: MutableStateFlow<TrialVariant?>
	val personalServersConfigFlow: MutableStateFlow<PersonalServersConfigVariant?>
	val updateConfigFlow: MutableStateFlow<UpdateConfig?>
	val welcomeTrialVariantFlow: MutableStateFlow<WelcomeTrialVariant?>

	companion object {
		// Accessors pick their entry by position: accountBalanceVariant passes properties[12], and
		// useDevAPI passes properties[29]. Inserting or removing an entry shifts every later
		// index, so each accessor's index must be updated with it.
		@JvmField
		val properties: Array<KProperty<*>> = arrayOf(
			Reflection.property1(PropertyReference1Impl(SettingsStore3::class.java, "sandboxCascadeConfig", "getSandboxCascadeConfig()Lcom/free/vpn/proxy/hotspot/data/model/config/ServersCascadeConfig;", 0)),
			Reflection.property1(PropertyReference1Impl(SettingsStore3::class.java, "remoteCascadeConfig", "getRemoteCascadeConfig()Lcom/free/vpn/proxy/hotspot/data/model/config/ServersCascadeConfig;", 0)),
			Reflection.property1(PropertyReference1Impl(SettingsStore3::class.java, "updateConfig", "getUpdateConfig()Lcom/free/vpn/proxy/hotspot/data/model/config/UpdateConfig;", 0)),
			Reflection.property1(PropertyReference1Impl(SettingsStore3::class.java, "gptTutorialDialogShown", "getGptTutorialDialogShown()Z", 0)),
			Reflection.property1(PropertyReference1Impl(SettingsStore3::class.java, "faqConfig", "getFaqConfig()Lcom/free/vpn/proxy/hotspot/data/model/config/FaqConfig;", 0)),
			Reflection.property1(PropertyReference1Impl(SettingsStore3::class.java, "tutorialConfig", "getTutorialConfig()Lcom/free/vpn/proxy/hotspot/data/model/config/TutorialConfig;", 0)),
			Reflection.property1(PropertyReference1Impl(SettingsStore3::class.java, "subscriptionConfig", "getSubscriptionConfig()Lcom/free/vpn/proxy/hotspot/data/model/config/SubscriptionConfigVariant;", 0)),
			Reflection.property1(PropertyReference1Impl(SettingsStore3::class.java, "personalServersScreenSubscriptionConfig", "getPersonalServersScreenSubscriptionConfig()Lcom/free/vpn/proxy/hotspot/data/model/config/PersonalServersConfigVariant;", 0)),
			Reflection.property1(PropertyReference1Impl(SettingsStore3::class.java, "discountPromoConfig", "getDiscountPromoConfig()Lcom/free/vpn/proxy/hotspot/data/model/config/DiscountPromoConfig;", 0)),
			Reflection.property1(PropertyReference1Impl(SettingsStore3::class.java, "discountPromoVariant", "getDiscountPromoVariant()Lcom/free/vpn/proxy/hotspot/data/model/config/DiscountPromoVariant;", 0)),
			Reflection.property1(PropertyReference1Impl(SettingsStore3::class.java, "welcomeTrialConfig", "getWelcomeTrialConfig()Lcom/free/vpn/proxy/hotspot/data/model/config/WelcomeTrialConfig;", 0)),
			Reflection.property1(PropertyReference1Impl(SettingsStore3::class.java, "accountBalanceConfig", "getAccountBalanceConfig()Lcom/free/vpn/proxy/hotspot/data/model/config/AccountBalanceConfig;", 0)),
			Reflection.property1(PropertyReference1Impl(SettingsStore3::class.java, "accountBalanceVariant", "getAccountBalanceVariant()Lcom/free/vpn/proxy/hotspot/data/model/config/AccountBalanceVariant;", 0)),
			Reflection.property1(PropertyReference1Impl(SettingsStore3::class.java, "welcomeTrialVariant", "getWelcomeTrialVariant()Lcom/free/vpn/proxy/hotspot/data/model/config/WelcomeTrialVariant;", 0)),
			Reflection.property1(PropertyReference1Impl(SettingsStore3::class.java, "trialConfig", "getTrialConfig()Lcom/free/vpn/proxy/hotspot/data/model/config/TrialConfig;", 0)),
			Reflection.property1(PropertyReference1Impl(SettingsStore3::class.java, "trialVariant", "getTrialVariant()Lcom/free/vpn/proxy/hotspot/data/model/config/TrialVariant;", 0)),
			Reflection.property1(PropertyReference1Impl(SettingsStore3::class.java, "subscriptionScreenConfig", "getSubscriptionScreenConfig()Lcom/free/vpn/proxy/hotspot/data/model/config/SubscriptionScreenConfig;", 0)),
			Reflection.property1(PropertyReference1Impl(SettingsStore3::class.java, "adsFree", "getAdsFree()Z", 0)),
			Reflection.property1(PropertyReference1Impl(SettingsStore3::class.java, "dedicatedPromoDialogDailyShowTime", "getDedicatedPromoDialogDailyShowTime()J", 0)),
			Reflection.property1(PropertyReference1Impl(SettingsStore3::class.java, "isVipTrialConnectionStepShowed", "isVipTrialConnectionStepShowed()Z", 0)),
			Reflection.property1(PropertyReference1Impl(SettingsStore3::class.java, "isVipTrialSbsStepShowed", "isVipTrialSbsStepShowed()Z", 0)),
			Reflection.property1(PropertyReference1Impl(SettingsStore3::class.java, "discountStartRecord", "getDiscountStartRecord()Lcom/free/vpn/proxy/hotspot/data/model/discount/DiscountStoreRecord;", 0)),
			Reflection.property1(PropertyReference1Impl(SettingsStore3::class.java, "trialRecord", "getTrialRecord()Lcom/free/vpn/proxy/hotspot/data/model/trial/TrialStoreRecord;", 0)),
			Reflection.property1(PropertyReference1Impl(SettingsStore3::class.java, "shouldConfirmAllPayments", "getShouldConfirmAllPayments()Z", 0)),
			Reflection.property1(PropertyReference1Impl(SettingsStore3::class.java, "welcomeScreenShown", "getWelcomeScreenShown()Z", 0)),
			Reflection.property1(PropertyReference1Impl(SettingsStore3::class.java, "startTutorialShown", "getStartTutorialShown()Z", 0)),
			Reflection.property1(PropertyReference1Impl(SettingsStore3::class.java, "welcomeDialog1Showed", "getWelcomeDialog1Showed()Z", 0)),
			Reflection.property1(PropertyReference1Impl(SettingsStore3::class.java, "welcomeDialog2Showed", "getWelcomeDialog2Showed()Z", 0)),
			Reflection.property1(PropertyReference1Impl(SettingsStore3::class.java, "pendingOrder", "getPendingOrder()Lcom/free/vpn/proxy/hotspot/data/model/billing/Order;", 0)),
			Reflection.property1(PropertyReference1Impl(SettingsStore3::class.java, "useDevAPI", "getUseDevAPI()Z", 0)),
			Reflection.property1(PropertyReference1Impl(SettingsStore3::class.java, "maxDiscountOfferDeclined", "getMaxDiscountOfferDeclined()Z", 0)),
			Reflection.property1(PropertyReference1Impl(SettingsStore3::class.java, "trialSessionDuration", "getTrialSessionDuration()J", 0)),
			Reflection.property1(PropertyReference1Impl(SettingsStore3::class.java, "trialExtraMinutes", "getTrialExtraMinutes()J", 0)),
			Reflection.property1(PropertyReference1Impl(SettingsStore3::class.java, "isDailyWelcomeShow", "isDailyWelcomeShow()Z", 0)),
			Reflection.property1(PropertyReference1Impl(SettingsStore3::class.java, "configApiUrls", "getConfigApiUrls()Ljava/util/List;", 0)),
			Reflection.property1(PropertyReference1Impl(SettingsStore3::class.java, "preferredMetricUrl", "getPreferredMetricUrl()Ljava/lang/String;", 0)),
			Reflection.property1(PropertyReference1Impl(SettingsStore3::class.java, "metricApiUrls", "getMetricApiUrls()Ljava/util/List;", 0)),
			Reflection.property1(PropertyReference1Impl(SettingsStore3::class.java, "accountApiUrls", "getAccountApiUrls()Ljava/util/List;", 0)),
			Reflection.property1(PropertyReference1Impl(SettingsStore3::class.java, "midAutumnPromoTimerEnded", "getMidAutumnPromoTimerEnded()Z", 0)),
			Reflection.property1(PropertyReference1Impl(SettingsStore3::class.java, "cashbackInfoShown", "getCashbackInfoShown()Z", 0)),
			Reflection.property1(PropertyReference1Impl(SettingsStore3::class.java, "logs", "getLogs()Ljava/lang/String;", 0)),
			Reflection.property1(PropertyReference1Impl(SettingsStore3::class.java, "wasProcessingsPreloaded", "getWasProcessingsPreloaded()Z", 0)),
			Reflection.property1(PropertyReference1Impl(SettingsStore3::class.java, "preofferShown", "getPreofferShown()Z", 0)),
			Reflection.property1(PropertyReference1Impl(SettingsStore3::class.java, "vpnScreenOpened", "getVpnScreenOpened()Z", 0))
		)

		/** The same array under the name the discount countdown and the change listener use. */
		@JvmField
		val delegatedProperties: Array<KProperty<*>> = properties

		// A mutable ArrayList shared by every caller, so changing it changes it for all users of
		// the companion; it holds the same three entries as fallbackApiUrlPatterns.
		@JvmField
		val defaultApiUrlPatterns: ArrayList<String> = arrayListOf(
			"https://<*>.alpha.example", "https://<*>.beta.example", "https://<*>.gamma.example"
		)

		// Also a shared mutable ArrayList; any caller that adds or removes an entry affects every
		// other reader.
		@JvmField
		val defaultCdnUrls: ArrayList<String> = arrayListOf(
			"https://cdn0.delta.example", "https://cdn1.delta.example", "https://cdn5.gamma.example", "https://www.epsilon.example"
		)

		// Kept as a separate list object from defaultApiUrlPatterns, so mutating one does not
		// change the other even though their entries match.
		@JvmField
		val fallbackApiUrlPatterns: ArrayList<String> = arrayListOf(
			"https://<*>.alpha.example", "https://<*>.beta.example", "https://<*>.gamma.example"
		)
	}

	/**
	 * Runs before the property initializers declared below it, because Kotlin initializes in
	 * declaration order. That is why autoConnectOnBootState and the other switch flows are
	 * assigned only after this block ends.
	 */
	init {
		scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
		// A fresh empty list is handed to the migration coroutine, and nothing else in this class
		// keeps a reference to it.
		val list = ArrayList<Any>()
		// launch returns at once; the migration runs on the migration host's scope alongside the
		// rest of this constructor.
		migrationManager.scope.launch(block = MigrationLambda(migrationManager, list, null) as suspend CoroutineScope.() -> Unit)
		// The listener receives this instance, so it can reach the fields assigned further down
		// once they are set.
		dataStore.registerChangeListener(ChangeListenerLambda(this, 9))
		// objectWithDefault takes a default supplier (StoreDefaults.objectDefault here) for when
		// the key holds nothing.
		sandboxCascadeConfigPref = PreferenceDelegates.objectWithDefault(dataStore, "sandbox_servers_cascade_config", ServersCascadeConfig::class.java, StoreDefaults.objectDefault)
		// Same key type as the sandbox config but with its own default supplier,
		// SettingsStoreLambda(2).
		remoteCascadeConfigPref = PreferenceDelegates.objectWithDefault(dataStore, "servers_cascade_config", ServersCascadeConfig::class.java, SettingsStoreLambda(2))
		// nullableObject takes no default, so reading an absent key yields null, which the
		// nullable property types reflect.
		updateConfigPref = PreferenceDelegates.nullableObject(dataStore, "update_config", UpdateConfig::class.java)
		gptTutorialDialogShownPref = PreferenceDelegates.booleanPref(dataStore, "gpt_tutorial_dialog_shown", PreferenceDefaultLambda(27))
		faqConfigPref = PreferenceDelegates.nullableObject(dataStore, "faq_config", FaqConfig::class.java)
		tutorialConfigPref = PreferenceDelegates.nullableObject(dataStore, "tutorial_config", TutorialConfig::class.java)
		// The subscription config lives under the key price_conf; renaming the key would orphan
		// values already stored.
		subscriptionConfigPref = PreferenceDelegates.nullableObject(dataStore, "price_conf", SubscriptionConfigVariant::class.java)
		personalServersScreenSubscriptionConfigPref = PreferenceDelegates.nullableObject(dataStore, "personal_servers_subs_config", PersonalServersConfigVariant::class.java)
		discountPromoConfigPref = PreferenceDelegates.nullableObject(dataStore, "discount_promo_config", DiscountPromoConfig::class.java)
		discountPromoVariantPref = PreferenceDelegates.nullableObject(dataStore, "discount_promo_variant", DiscountPromoVariant::class.java)
		welcomeTrialConfigPref = PreferenceDelegates.nullableObject(dataStore, "welcome_trial_config", WelcomeTrialConfig::class.java)
		accountBalanceConfigPref = PreferenceDelegates.nullableObject(dataStore, "account_balance_config", AccountBalanceConfig::class.java)
		// The key carries a _v3 suffix, so values written under any other key name are not read
		// here.
		accountBalanceVariantPref = PreferenceDelegates.nullableObject(dataStore, "account_balance_variant_v3", AccountBalanceVariant::class.java)
		welcomeTrialVariantPref = PreferenceDelegates.nullableObject(dataStore, "welcome_trial_variant", WelcomeTrialVariant::class.java)
		trialConfigPref = PreferenceDelegates.nullableObject(dataStore, "trial_config", TrialConfig::class.java)
		trialVariantPref = PreferenceDelegates.nullableObject(dataStore, "trial_variant", TrialVariant::class.java)
		subscriptionScreenConfigPref = PreferenceDelegates.nullableObject(dataStore, "subscription_screen_config", SubscriptionScreenConfig::class.java)
		adsFreePref = PreferenceDelegates.booleanPref(dataStore, "ads_free", PreferenceDefaultLambda(27))
		// A long preference holding a time value; dedicatedPromoDialogDailyShowTime reads and
		// writes it through properties[18].
		dedicatedPromoDialogDailyShowTimePref = PreferenceDelegates.longPref(dataStore, "dedicated_promo_show_time", PreferenceDefaultLambda(19))
		vipTrialConnectionStepShowedPref = PreferenceDelegates.booleanPref(dataStore, "vip_trial_step_connect", PreferenceDefaultLambda(27))
		// Binds the key vip_trial_step_sbs to a boolean preference with a default supplier.
		PreferenceDelegates.booleanPref(dataStore, "vip_trial_step_sbs", PreferenceDefaultLambda(27))
		discountStartRecordPref = PreferenceDelegates.objectWithDefault(dataStore, "discount_start_record", DiscountStoreRecord::class.java, StoreDefaults.objectDefault)
		trialRecordPref = PreferenceDelegates.objectWithDefault(dataStore, "trial_record", TrialStoreRecord::class.java, StoreDefaults.objectDefault)
		shouldConfirmAllPaymentsPref = PreferenceDelegates.booleanPref(dataStore, "confirm_all_payments", PreferenceDefaultLambda(27))
		welcomeScreenShownPref = PreferenceDelegates.booleanPref(dataStore, "welcome_screen_showed", PreferenceDefaultLambda(27))
		startTutorialShownPref = PreferenceDelegates.booleanPref(dataStore, "start_tutorial_shown", PreferenceDefaultLambda(27))
		welcomeDialog1ShowedPref = PreferenceDelegates.booleanPref(dataStore, "welcome_dialog_1_showed", PreferenceDefaultLambda(27))
		welcomeDialog2ShowedPref = PreferenceDelegates.booleanPref(dataStore, "welcome_dialog_2_showed", PreferenceDefaultLambda(27))
		pendingOrderPref = PreferenceDelegates.nullableObject(dataStore, "pending_order", Order::class.java)
		useDevApiPref = PreferenceDelegates.booleanPref(dataStore, "use_dev_api", PreferenceDefaultLambda(27))
		maxDiscountOfferDeclinedPref = PreferenceDelegates.booleanPref(dataStore, "max_discount_offer_declined", PreferenceDefaultLambda(27))
		// Both trial long preferences share the PreferenceDefaultLambda(28) default supplier,
		// which differs from the one used for the promo show time.
		trialSessionDurationPref = PreferenceDelegates.longPref(dataStore, "trial_session_duration", PreferenceDefaultLambda(28))
		trialExtraMinutesPref = PreferenceDelegates.longPref(dataStore, "trial_extra_minutes", PreferenceDefaultLambda(28))
		dailyWelcomeShowPref = PreferenceDelegates.booleanPref(dataStore, "daily_welcome_showed", PreferenceDefaultLambda(27))
		// The anonymous TypeToken subclass keeps the generic element type List<String> at runtime,
		// which a plain class literal would lose to erasure. Gson needs it to deserialize the
		// list.
		val type: Type = object : TypeToken<List<String>>() {}.type
		// typedWithDefault pairs that reflected Type with a default supplier, so getOrDefault can
		// return a list even when the key is empty.
		configApiUrlsPref = PreferenceDelegates.typedWithDefault(dataStore, "conf_api_urls", type, PreferenceDefaultLambda(29))
		// stringPref is given no default supplier, unlike the boolean and long bindings.
		preferredMetricUrlPref = PreferenceDelegates.stringPref(dataStore, "preferred_metric_url")
		val type1: Type = object : TypeToken<List<String>>() {}.type
		// The metric and account URL lists each get a separate TypeToken and their own default
		// supplier, SettingsStoreLambda(0) and (1).
		metricApiUrlsPref = PreferenceDelegates.typedWithDefault(dataStore, "metric_api_urls", type1, SettingsStoreLambda(0))
		val type2: Type = object : TypeToken<List<String>>() {}.type
		accountApiUrlsPref = PreferenceDelegates.typedWithDefault(dataStore, "acc_api_urls", type2, SettingsStoreLambda(1))
		midAutumnPromoTimerEndedPref = PreferenceDelegates.booleanPref(dataStore, "mid_autumn_promo_timer_ended", PreferenceDefaultLambda(27))
		cashbackInfoShownPref = PreferenceDelegates.booleanPref(dataStore, "cashback_info_shown", PreferenceDefaultLambda(27))
		// The logs are one stored string under open_vpn_logs; setting logs replaces the whole
		// value rather than appending.
		logsPref = PreferenceDelegates.stringPref(dataStore, "open_vpn_logs")
		wasProcessingsPreloadedPref = PreferenceDelegates.booleanPref(dataStore, "is_first_launch", PreferenceDefaultLambda(20))
		preofferShownPref = PreferenceDelegates.booleanPref(dataStore, "preoffer_shown", PreferenceDefaultLambda(27))
		vpnScreenOpenedPref = PreferenceDelegates.booleanPref(dataStore, "vpn_screen_opened", PreferenceDefaultLambda(27))
		// Both fields refer to the same PreferenceProperty object, so a write through either one
		// changes the single mid_autumn_promo_timer_ended key.
		midAutumnPromoTimerEnded = midAutumnPromoTimerEndedPref
		// Placed after every binding because these getters dereference the Pref fields. Moving a
		// flow above its binding would call get on a field not yet assigned.
		accountBalanceVariantFlow = MutableStateFlow(accountBalanceVariant)
		subscriptionConfigFlow = MutableStateFlow(subscriptionConfig)
		discountPromoVariantFlow = MutableStateFlow(discountPromoVariant)
		trialVariantFlow = MutableStateFlow(trialVariant)
		personalServersConfigFlow = MutableStateFlow(personalServersScreenSubscriptionConfig)
		updateConfigFlow = MutableStateFlow(updateConfig)
		welcomeTrialVariantFlow = MutableStateFlow(welcomeTrialVariant)
	}

	/**
	 * Read-only here; the variant is written elsewhere through accountBalanceVariantPref directly.
	 */
	val accountBalanceVariant: AccountBalanceVariant?
		get() = accountBalanceVariantPref.get(properties[12])

	/**
	 * Getter and setter both pass properties[17], the adsFree entry, so reads and writes meet at
	 * the same key.
	 */
	var adsFree: Boolean
		get() = adsFreePref.get(properties[17])
		set(value) = adsFreePref.set(value, properties[17])

	/** Whether VIP accounts are kept from the cross-promo banner (app config switch vip_check_enabled). */
	fun isVipCheckEnabled(): Boolean = AppPrefs.prefs.getBoolean("vip_check_enabled", true)

	// The sandbox cascade config takes precedence over the remote one.
	fun getCascadeConfig(): ServersCascadeConfig? {
		// Sandbox wins whenever it holds a value. With a sandbox config S stored, S is returned;
		// if sandbox reads null, the remote config is returned, which may itself be null.
		return sandboxCascadeConfigPref.get(properties[0]) ?: remoteCascadeConfigPref.get(properties[1])
	}

	/**
	 * Non-null result: getOrDefault falls back to the binding's default supplier, whereas
	 * configApiUrls2 below exposes the raw nullable value of the same key.
	 */
	val configApiUrls: List<String>
		get() = configApiUrlsPref.getOrDefault(properties[34])

	val discountPromoVariant: DiscountPromoVariant?
		get() = discountPromoVariantPref.get(properties[9])

	val personalServersScreenSubscriptionConfig: PersonalServersConfigVariant?
		get() = personalServersScreenSubscriptionConfigPref.get(properties[7])

	/**
	 * Read-only here; the flag can be changed only through shouldConfirmAllPaymentsPref.
	 */
	val shouldConfirmAllPayments: Boolean
		get() = shouldConfirmAllPaymentsPref.get(properties[23])

	val subscriptionConfig: SubscriptionConfigVariant?
		get() = subscriptionConfigPref.get(properties[6])

	// The store's own state flow: it already follows the stored config, so no sharing coroutine is
	// started for it.
	fun getSubscriptionConfigState(): StateFlow<SubscriptionConfigVariant?> = subscriptionConfigFlow

	/**
	 * The setter accepts null, which passes straight to the binding for trial_record.
	 */
	var trialRecord: TrialStoreRecord?
		get() = trialRecordPref.get(properties[22])
		set(value) = trialRecordPref.set(value, properties[22])

	/**
	 * A long read under trial_session_duration with properties[31].
	 */
	val trialSessionDuration: Long
		get() = trialSessionDurationPref.get(properties[31])

	val trialVariant: TrialVariant?
		get() = trialVariantPref.get(properties[15])

	val useDevAPI: Boolean
		get() = useDevApiPref.get(properties[29])

	val welcomeTrialVariant: WelcomeTrialVariant?
		get() = welcomeTrialVariantPref.get(properties[13])

	var updateConfig: UpdateConfig?
		get() = updateConfigPref.get(properties[2])
		set(value) = updateConfigPref.set(value, properties[2])

	/**
	 * Exposes the mutable flow under the read-only StateFlow type, so callers of this getter can
	 * only collect, not emit.
	 */
	val updateConfigState: StateFlow<UpdateConfig?>
		get() = updateConfigFlow

	var faqConfig: FaqConfig?
		get() = faqConfigPref.get(properties[4])
		set(value) = faqConfigPref.set(value, properties[4])

	/**
	 * Same read-only view pattern as updateConfigState, over the trial variant flow.
	 */
	val trialVariantState: StateFlow<TrialVariant?>
		get() = trialVariantFlow

	/**
	 * Read-only view of the discount promo variant flow seeded in init.
	 */
	val discountPromoVariantState: StateFlow<DiscountPromoVariant?>
		get() = discountPromoVariantFlow

	/**
	 * Read-only view of the personal servers flow. selectPersonalServersConfig writes the
	 * preference, not this flow.
	 */
	val personalServersConfigState: StateFlow<PersonalServersConfigVariant?>
		get() = personalServersConfigFlow

	/**
	 * Stored under welcome_screen_showed with properties[24].
	 */
	val welcomeScreenShown: Boolean
		get() = welcomeScreenShownPref.get(properties[24])

	val trialExtraMinutes: Long
		get() = trialExtraMinutesPref.get(properties[32])

	/**
	 * Backed by the key daily_welcome_showed; this property name and the companion entry
	 * isDailyWelcomeShow refer to the same slot, properties[33].
	 */
	var dailyWelcomeShow: Boolean
		get() = dailyWelcomeShowPref.get(properties[33])
		set(value) = dailyWelcomeShowPref.set(value, properties[33])

	/**
	 * Reads the same key and index (36) as advApiUrls, so the two names always return the same
	 * list.
	 */
	val metricApiUrls: List<String>
		get() = metricApiUrlsPref.getOrDefault(properties[36])

	/**
	 * Non-null String type even though stringPref was bound without a default supplier.
	 */
	var preferredMetricUrl: String
		get() = preferredMetricUrlPref.get(properties[35])
		set(value) = preferredMetricUrlPref.set(value, properties[35])

	/**
	 * Getter and setter go through properties[40]; savedLogs returns this same value.
	 */
	var logs: String
		get() = logsPref.get(properties[40])
		set(value) = logsPref.set(value, properties[40])

	/**
	 * Tutorial config is nullable; assigning null goes straight to the binding.
	 */
	var tutorialConfig: TutorialConfig?
		get() = tutorialConfigPref.get(properties[5])
		set(value) = tutorialConfigPref.set(value, properties[5])

	/**
	 * Also reachable as remoteDiscountPromoConfig, which delegates to this property.
	 */
	var discountPromoConfig: DiscountPromoConfig?
		get() = discountPromoConfigPref.get(properties[8])
		set(value) = discountPromoConfigPref.set(value, properties[8])

	/**
	 * Also reachable as remoteWelcomeTrialConfig through property delegation.
	 */
	var welcomeTrialConfig: WelcomeTrialConfig?
		get() = welcomeTrialConfigPref.get(properties[10])
		set(value) = welcomeTrialConfigPref.set(value, properties[10])

	/**
	 * Also reachable as remoteAccountBalanceConfig through property delegation.
	 */
	var accountBalanceConfig: AccountBalanceConfig?
		get() = accountBalanceConfigPref.get(properties[11])
		set(value) = accountBalanceConfigPref.set(value, properties[11])

	/**
	 * Also reachable as remoteTrialConfig through property delegation.
	 */
	var trialConfig: TrialConfig?
		get() = trialConfigPref.get(properties[14])
		set(value) = trialConfigPref.set(value, properties[14])

	/**
	 * Uses properties[16], the last config entry before the boolean and long settings.
	 */
	var subscriptionScreenConfig: SubscriptionScreenConfig?
		get() = subscriptionScreenConfigPref.get(properties[16])
		set(value) = subscriptionScreenConfigPref.set(value, properties[16])

	// The config loader's names: each remote config is stored as the config of that name, and
	// the change listener then picks its variant.
	var remoteServersCascadeConfig: ServersCascadeConfig?
		get() = remoteCascadeConfigPref.get(properties[1])
		set(value) = remoteCascadeConfigPref.set(value, properties[1])
	/**
	 * Delegating to a property reference forwards both get and set to that property. Each remote
	 * name and its plain counterpart therefore share one stored key.
	 */
	var remoteDiscountPromoConfig: DiscountPromoConfig? by this::discountPromoConfig
	var remoteWelcomeTrialConfig: WelcomeTrialConfig? by this::welcomeTrialConfig
	var remoteAccountBalanceConfig: AccountBalanceConfig? by this::accountBalanceConfig
	var remoteTrialConfig: TrialConfig? by this::trialConfig

	// The domain lists the config loader fetches: the app config domains (read by every config
	// fetch), the account domains (handed to the payment library) and the metric domains.
	var configApiUrls2: List<String>?
		get() = configApiUrlsPref.get(properties[34])
		set(value) = configApiUrlsPref.set(value, properties[34])

	/**
	 * Getter falls back through getOrDefault, but the setter stores the given list under
	 * acc_api_urls as is.
	 */
	var libApiUrls: List<String>
		get() = accountApiUrlsPref.getOrDefault(properties[37])
		set(value) = accountApiUrlsPref.set(value, properties[37])

	/**
	 * Another name for the metric_api_urls list at index 36; writing here changes what
	 * metricApiUrls returns.
	 */
	var advApiUrls: List<String>
		get() = metricApiUrlsPref.getOrDefault(properties[36])
		set(value) = metricApiUrlsPref.set(value, properties[36])

	/** When the discount pre-offer started; the sandbox resets it to null. */
	var preofferParams: DiscountStoreRecord?
		get() = discountStartRecordPref.get(properties[21])
		set(value) = discountStartRecordPref.set(value, properties[21])

	/** When the personal servers offer (TryDedicatedDialog) last opened on the VPN screen. */
	var dedicatedPromoDialogDailyShowTime: Long
		get() = dedicatedPromoDialogDailyShowTimePref.get(properties[18])
		set(value) = dedicatedPromoDialogDailyShowTimePref.set(value, properties[18])

	/**
	 * Boolean under preoffer_shown with properties[42], the second-to-last array entry.
	 */
	var preofferShown: Boolean
		get() = preofferShownPref.get(properties[42])
		set(value) = preofferShownPref.set(value, properties[42])

	/**
	 * Reads and writes cashback_info_shown with properties[39].
	 */
	var cashbackInfoShown: Boolean
		get() = cashbackInfoShownPref.get(properties[39])
		set(value) = cashbackInfoShownPref.set(value, properties[39])

	/**
	 * Uses properties[43], the last entry in the companion array.
	 */
	var vpnScreenOpened: Boolean
		get() = vpnScreenOpenedPref.get(properties[43])
		set(value) = vpnScreenOpenedPref.set(value, properties[43])

	/**
	 * Same value as logs, exposed under a nullable type.
	 */
	val savedLogs: String?
		get() = logs

	/**
	 * Index 3 matches the gptTutorialDialogShown entry in the companion array.
	 */
	var gptTutorialDialogShown: Boolean
		get() = gptTutorialDialogShownPref.get(properties[3])
		set(value) = gptTutorialDialogShownPref.set(value, properties[3])

	// The settings screen's stored switches, each seeded with its stored value; the change
	// listener pushes every later write.
	val autoConnectOnBootState = MutableStateFlow(dataStore.getBoolean("auto_connect_on_boot", false))
	/**
	 * Reads the store directly rather than through a delegate, with false as the value when the
	 * key is missing.
	 */
	val leakDns = MutableStateFlow(dataStore.getBoolean("leak_dns", false))
	/**
	 * Seeded the same way as leakDns, with false when remember is not stored.
	 */
	val rememberState = MutableStateFlow(dataStore.getBoolean("remember", false))

	/**
	 * Forwards unchanged to selectPersonalServersConfig.
	 */
	fun updatePersonalServersVariant(items: List<PersonalServersConfigVariant>) = selectPersonalServersConfig(items)

	// Keeps the stored variant if it is still offered, otherwise picks a new one by weight.
	fun selectPersonalServersConfig(items: List<PersonalServersConfigVariant>) {
		// The stored variant is read once here, though the lambdas below read the property again
		// on each item.
		val variant = personalServersScreenSubscriptionConfig
		// When the stored variant's id is still offered, the item from the new list replaces it.
		// For example, with stored id b and items [a, b2] where b2 has id b, b2 is stored and no
		// new pick happens.
		if (variant != null && items.any { personalServersScreenSubscriptionConfig?.id == it.id }) {
			val match = items.firstOrNull { personalServersScreenSubscriptionConfig?.id == it.id }
			if (match != null) {
				personalServersScreenSubscriptionConfigPref.set(match, properties[7])
			}
			// Returning here keeps the user on the same variant id across config refreshes.
			return
		}
		// associateWith keys by item equality, so two equal items become one entry, and the weight
		// of the later one is kept.
		val map = items.associateWith { it.weight }
		// Reached when nothing is stored or the stored id is gone. With items a (weight 3) and b
		// (weight 1), the choice is left to RandomUtils.pickWeighted over that map, and the result
		// is written to the preference.
		personalServersScreenSubscriptionConfigPref.set(RandomUtils.pickWeighted(map), properties[7])
	}
}
