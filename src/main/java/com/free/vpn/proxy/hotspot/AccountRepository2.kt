/*
 * Stores the signed-in account, login details, allowed VPN protocols and sandbox subscription
 * overrides in one private SharedPreferences file, and exposes the account, combined subscription
 * status and VIP status as StateFlows. Writes go to preferences first and are then published to
 * accountFlow or one of the two sandbox flows. The combined status flow ignores the emitted values
 * and recomputes by re-reading preferences, so that order matters. Sandbox subscriptions, when
 * stored, take precedence over the account's own subscriptions. saveLoginResponse fills most keys
 * from a successful login, and clearAccount removes the login keys and publishes null.
 */
package com.free.vpn.proxy.hotspot

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.util.Base64
import androidx.annotation.VisibleForTesting
import com.free.vpn.proxy.hotspot.data.model.auth.Account
import com.free.vpn.proxy.hotspot.data.model.auth.AccountResponse
import com.free.vpn.proxy.hotspot.data.model.auth.Device
import com.free.vpn.proxy.hotspot.data.model.auth.Subscription
import com.free.vpn.proxy.hotspot.data.model.auth.SubscriptionStatus
import com.free.vpn.proxy.hotspot.data.model.auth.VipStatus
import com.google.gson.Gson
import io.sentry.Sentry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

/**
 * Пользовательский репозиторий
 */
class AccountRepository2(private val context: Context) : AppSettings {

    var prefs: SharedPreferences = context.getSharedPreferences("atad_ppa", Context.MODE_PRIVATE)

    init {
        // Runs before the flow fields below, because Kotlin initialises in declaration order and
        // those fields read stored values during construction.
        AppPrefs.init(context)
    }

    /**
     * Hosts the stateIn sharing of the derived flows; SupervisorJob keeps one failed sharing
     * coroutine from cancelling the others.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    /**
     * Seeded from preferences at construction; after that it changes only through saveAccount and
     * clearAccount.
     */
    private val accountFlow = MutableStateFlow(getAccount())

    private val sandboxSubscriptionFlow = MutableStateFlow(getSandboxSubscription())

    private val sandboxVipSubscriptionFlow = MutableStateFlow(getSandboxVipSubscription())

    fun saveString(key: String, value: String) {
        val editor = prefs.edit()
        editor.putString(key, value).apply()
    }

    fun saveBoolean(key: String, value: Boolean) {
        val editor = prefs.edit()
        editor.putBoolean(key, value).apply()
    }

    fun removeKey(key: String) {
        val editor = prefs.edit()
        editor.remove(key).apply()
    }

    /**
     * Value comes before key here, the reverse of saveString and saveBoolean.
     */
    fun saveLong(value: Long, key: String) {
        val editor = prefs.edit()
        editor.putLong(key, value).apply()
    }

    fun saveAccount(value: Account?) {
        Sentry.configureScope(AccountChanged(0, value, this))
        // The sandbox flag is set here only when the email is in SANDBOX_EMAILS, and clearAccount
        // leaves it in place.
        if (value?.user?.email?.takeIf { SANDBOX_EMAILS.contains(it) } != null) {
            saveBoolean("sandbox_enabled", true)
        }
        saveObject(value, Account::class.java, "ntuocca")
        // Published after the write because getCombinedSubscriptionStatusFlow re-reads preferences
        // rather than using the emitted account; apply() updates the in-memory preferences at
        // once.
        accountFlow.update { value }
    }

    fun <T> loadObject(key: String, valueClass: Class<T>): T? {
        // Missing, empty or blank entries yield null, and so does JSON that Gson cannot parse.
        val json = prefs.getString(key, null)
            .takeIf { it.isNullOrBlank().not() } ?: return null
        return try {
            json?.let { Gson().fromJson(it, valueClass) }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Serialisation failures are swallowed, leaving the previously stored value untouched.
     */
    fun saveObject(value: Any?, valueClass: Class<*>, key: String) {
        try {
            val json = Gson().toJson(value, valueClass)
            val editor = prefs.edit()
            editor.putString(key, json).apply()
        } catch (_: Exception) {
        }
    }

    /**
     * Missing keys read as an empty string, which isRegistered and getAccountPassword rely on.
     */
    override fun getString(key: String): String = prefs.getString(key, "").orEmpty()

    override fun getBoolean(key: String): Boolean = prefs.getBoolean(key, false)

    override fun putBoolean(key: String, value: Boolean) = saveBoolean(key, value)

    override fun getAccount(): Account? = loadObject("ntuocca", Account::class.java)

    /**
     * Each call builds a new StateFlow shared in scope while it is collected; its starting value
     * is the current accountFlow value.
     */
    override fun getAccountFlow(): StateFlow<Account?> =
        accountFlow
            .stateIn(scope, SharingStarted.WhileSubscribed(), accountFlow.value)

    fun clearAccount() {
        // Only these four keys are removed; radius credentials, the sandbox flag, sandbox
        // subscriptions and allowed protocols stay stored.
        removeKey("ntuocca")
        removeKey("nigol_ntuocca")
        removeKey("nekot_tnuocca")
        removeKey("acc_pwd")
        accountFlow.update { null }
    }

    override fun getAccountPassword(): String {
        val base64 = getString("acc_pwd")
        // Blank input is returned unchanged rather than decoded.
        if (base64.isBlank()) return base64
        val bytes = Base64.decode(base64, Base64.DEFAULT)
        return String(bytes)
    }

    fun saveAccountPassword(value: String) {
        // Base64.DEFAULT appends a line break, e.g. "abc" is stored as "YWJj\n"; the decode in
        // getAccountPassword accepts it.
        val base64 = Base64.encodeToString(value.toByteArray(), Base64.DEFAULT)
        saveString("acc_pwd", base64)
    }

    /**
     * Получение массива разрешённых протоколов.
     */
    fun getAllowedProtocols(): ArrayList<String> = ArrayList(
        loadAllowedProtocols().map { it.protocolName })

    fun loadAllowedProtocols(): List<VpnProtocol> {
        val stringSet = prefs.getStringSet("allowed_protocols", null)

        // With no stored set every VpnProtocol is allowed, while a stored empty set allows none;
        // names findByProtocolName does not recognise are dropped.
        return if (stringSet != null) {
            stringSet.mapNotNull { VpnProtocol.findByProtocolName(it) }
        } else VpnProtocol.values().toList()
    }

    fun saveAllowedProtocols(value: List<VpnProtocol>) {
        val editor = prefs.edit()
        editor.putStringSet("allowed_protocols", value.map { it.protocolName }.toSet())
        editor.apply()
    }

    override fun getActiveGeneralSubscription(): Subscription? {
        // A stored sandbox subscription replaces the account's general one whatever its state;
        // getActiveVipSubscription does the same for VIP.
        val sandboxSubscription = getSandboxSubscription()
        return if (sandboxSubscription == null) {
            getAccount()?.generalSubscription
        } else {
            sandboxSubscription
        }
    }

    fun getSandboxSubscription(): Subscription? {
        return prefs.getPrefsObject(Subscription::class.java, null, "sandbox_subscription", false) as Subscription?
    }

    fun setSandboxSubscription(value: Subscription?) {
        prefs.putPrefsObject(Subscription::class.java, value, "sandbox_subscription", false)
        sandboxSubscriptionFlow.value = value
    }

    fun setSandboxTargetProcessing(value: String?) {
        prefs.edit().apply {
            value?.let { putString("sandboxTargetProcessingS", it) }
                ?: remove("sandboxTargetProcessingS")
            apply()
        }
    }

    fun getSandboxVipSubscription(): Subscription? {
        return prefs.getPrefsObject(Subscription::class.java, null, "sandbox_vip_subscription", false) as Subscription?
    }

    fun setSandboxVipSubscription(value: Subscription?) {
        prefs.putPrefsObject(Subscription::class.java, value, "sandbox_vip_subscription", false)
        sandboxVipSubscriptionFlow.value = value
    }

    override fun isSandboxAccount(): Boolean {
        val targetPrefix = "samplemail"
        // True only when the combined status is active and the stored login begins with the
        // prefix.
        return getCombinedSubscriptionStatus().isActive && getString("nigol_ntuocca").startsWith(
            targetPrefix)
    }

    override fun isRegistered(): Boolean = getString("nigol_ntuocca").isNotEmpty()

    override fun hasSandboxSubscription(): Boolean = getAccountFlow().value != null

    override fun getActiveVipSubscription(): Subscription? {
        val sandboxSubscription = getSandboxVipSubscription()
        return if (sandboxSubscription == null) {
            getAccount()?.vipSubscription
        } else {
            sandboxSubscription
        }
    }

    /**
     * pro или vip подписка.
     */
    fun isLifetime(): Boolean {
        val activeVipSubscription = getActiveVipSubscription()
        val activeGeneralSubscription = getActiveGeneralSubscription()
        // A VIP subscription, if present, decides alone: a non-lifetime VIP together with a
        // lifetime general subscription gives false.
        val subscriptionStatus = (activeVipSubscription ?: activeGeneralSubscription)?.isLifetime()
        return subscriptionStatus.orFalse()
    }

    fun getSubscriptionStatus(): SubscriptionStatus {
        val activeGeneralSubscription = getActiveGeneralSubscription()
        val subscriptionStatus =
            activeGeneralSubscription?.subscriptionStatus ?: SubscriptionStatus.NONE
        val activeVipSubscription = getActiveVipSubscription()
        val vipSubscriptionStatus =
            activeVipSubscription?.subscriptionStatus ?: SubscriptionStatus.NONE
        // The general status wins unless it is inactive and the VIP one is active; e.g. general
        // inactive with VIP active returns the VIP status, and both active returns the general
        // one.
        return if (!subscriptionStatus.isActive && vipSubscriptionStatus.isActive) {
            vipSubscriptionStatus
        } else {
            subscriptionStatus
        }
    }

    /**
     * Reads a freshly built, not yet collected StateFlow, whose value is its initial one, so this
     * equals getSubscriptionStatus() at call time.
     */
    override fun getCombinedSubscriptionStatus(): SubscriptionStatus =
        getCombinedSubscriptionStatusFlow().value

    /**
     * The lambda ignores all three values and calls getSubscriptionStatus, so a change to the
     * account or to either sandbox flow triggers a fresh read from preferences.
     */
    override fun getCombinedSubscriptionStatusFlow(): StateFlow<SubscriptionStatus> =
        combine(
            accountFlow,
            sandboxSubscriptionFlow,
            sandboxVipSubscriptionFlow
        ) { _, _, _ ->
            getSubscriptionStatus()
        }.stateIn(scope, SharingStarted.WhileSubscribed(), getSubscriptionStatus())

    @SuppressLint("VisibleForTests")
    override fun getVipStatus(): VipStatus {
        // As with getCombinedSubscriptionStatus, this is the initial value computed from the
        // current account and sandbox subscriptions.
        return getVipStatusFlow().value
    }

    /**
     * The flows' values go straight to actualVipStatus, with the sandbox subscriptions filling the
     * general and VIP slots.
     */
    @SuppressLint("VisibleForTests")
    override fun getVipStatusFlow(): StateFlow<VipStatus> =
        combine(
            accountFlow,
            sandboxSubscriptionFlow,
            sandboxVipSubscriptionFlow,
            ::actualVipStatus
        ).stateIn(
            scope,
            SharingStarted.WhileSubscribed(),
            actualVipStatus(
                getAccount(),
                getSandboxSubscription(),
                getSandboxVipSubscription()
            )
        )

    /**
     * The Wi-Fi interface's hardware address as "aa:bb:cc:dd:ee:ff", read once per collection;
     * null when the device has no such interface or hides it.
     */
    override fun getMacAddressFlow(): Flow<String?> = flow {
        val address = runCatching { java.net.NetworkInterface.getByName("wlan0")?.hardwareAddress }.getOrNull()
        emit(address?.joinToString(":") { "%02x".format(it) })
    }.flowOn(Dispatchers.IO)

    @VisibleForTesting
    fun actualVipStatus(
        account: Account?,
        generalSubscription: Subscription?,
        vipSubscription: Subscription?,
    ): VipStatus {
        // Order matters: an unexpired VIP beats an unexpired general subscription, and the
        // account's own vipStatus counts only when both are null. So an expired VIP with a null
        // general gives None even if the account says Vip.
        return when {
            vipSubscription?.isExpired() == false -> VipStatus.Vip
            generalSubscription?.isExpired() == false -> VipStatus.Premium
            vipSubscription == null && generalSubscription == null -> account?.vipStatus
                ?: VipStatus.None
            else -> VipStatus.None
        }
    }

    val PRO_SUBSCRIPTION_PREF = "noitpircsbus_yek"
    private val RADIUS_LOGIN = "radius_login"
    private val RADIUS_PASS = "radius_pass"

    override fun saveLoginResponse(response: AccountResponse?, source: AttributionSource) {
        // Error or unsuccessful responses reach none of these writes, so the earlier stored
        // account stays.
        if (response?.isError == false) {
            response.account?.takeIf { it.success }?.apply {
                // The source is written only while the stored ordinal (0 when absent) maps to
                // UNDEFINED, so the first recorded defined source is kept across later logins.
                if (AttributionSource.entries[prefs.getInt("login_source", 0)] == AttributionSource.UNDEFINED) {
                    val sourceInt = source.ordinal
                    prefs.edit().putInt("login_source", sourceInt).apply()
                }

                token?.takeIf { it.isNotBlank() }?.let { saveString("nekot_tnuocca", it) }
                saveAccount(this)
                // Both lines write the same key, so when email and phone are both non-blank the
                // phone is what isRegistered and isSandboxAccount later see.
                user?.email?.takeIf { it.isNotBlank() }?.let { saveString("nigol_ntuocca", it) }
                user?.phone?.takeIf { it.isNotBlank() }?.let { saveString("nigol_ntuocca", it) }
                radiusLogin?.takeIf { it.isNotBlank() }?.let {
                    // The decoded radius value is stored, not the raw response string.
                    saveString(RADIUS_LOGIN, decodeBase64ToString(it).orDefault(""))
                }
                radiusPassword?.takeIf { it.isNotBlank() }?.let {
                    saveString(RADIUS_PASS, decodeBase64ToString(it).orDefault(""))
                }
                generalSubscription?.productId?.takeIf { it.isNotBlank() }
                    ?.let { saveString(PRO_SUBSCRIPTION_PREF, it) }
            }
        }
    }

    override fun getDevices(): List<Device> = getAccount()?.devices.orEmpty()

    override fun removeDevice(device: Device) {
        try {
            val currentAccount = getAccount()
            // Removal depends on Device equality and needs a mutable devices list; any exception,
            // including one from saveAccount, is printed and ignored.
            currentAccount?.devices?.remove(device)

            // Saving the whole account also republishes it through accountFlow.
            saveAccount(currentAccount)
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    companion object {

        /**
         * A login whose email is in this list turns on sandbox_enabled in saveAccount.
         */
        val SANDBOX_EMAILS = arrayOf(
            "tester.one@mail.example",
            "tester.two@mail.example",
            "tester.three@mail.example",
            "tester.four@mail.example",
        )
    }
}

/** The settings implementation DependencyFactory builds for the app. */
typealias AppSettingsImpl = AccountRepository2

/** The start reads the account preferences under this name (PandaApp.preferences()). */
typealias PreferencesStoreImpl = AccountRepository2
/**
 * A third name for the same class.
 */
typealias PreferencesStorage = AccountRepository2
