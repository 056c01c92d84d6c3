/*
 * Adapts an upstream flow for a downstream collector by turning each value into a derived value
 * chosen by a fixed integer mode, then passing it on. Each call to emit casts the incoming value
 * to the type its mode expects and computes one result. Some modes drop values instead of passing
 * them on: modes 14, 15 and 24. The helpers below format timer durations and read key-value
 * records as text or numbers.
 */
package com.free.vpn.proxy.hotspot

import androidx.datastore.preferences.core.Preferences
import com.free.vpn.proxy.hotspot.data.model.auth.Account
import com.free.vpn.proxy.hotspot.data.model.auth.AccountBalance
import com.free.vpn.proxy.hotspot.data.model.auth.SubscriptionStatus
import com.free.vpn.proxy.hotspot.data.model.vpn.VpnConnectionState
import com.superior.billing.impl.data.model.processing.common.ProcessingConfigResponse
import com.superior.billing.impl.data.model.processing.common.ProcessingDTO
import java.util.Locale
import kotlinx.coroutines.flow.FlowCollector

class AccountStateCollector(
    val downstream: FlowCollector<Any?>,
    val mode: Int
) : FlowCollector<Any?> {

    // Used for the location preference flow (mode 16).
    constructor(downstream: FlowCollector<Any?>, settingsStore: SettingsStore) : this(downstream, 16)

    /**
     * Each branch casts without checking first, so a value of another type throws out of emit. A
     * null reaching a branch that casts to a non-null type also throws; only the branches with
     * nullable casts turn null into a fallback.
     */
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                val account = value as Account?
                downstream.emit(account?.accountBalance)
            }
            1 -> {
                val accountBalance = value as AccountBalance?
                downstream.emit(accountBalance?.transaction.orDefault(emptyList()))
            }
            2 -> {
                val accountBalance = value as AccountBalance?
                downstream.emit(accountBalance?.isAutoRenew.orFalse())
            }
            3 -> {
                val account = value as Account?
                downstream.emit(account?.canUpdateToVip ?: false)
            }
            4 -> {
                val account = value as Account?
                downstream.emit(account?.canPurchasePersonalServers ?: false)
            }
            5 -> {
                val account = value as Account?
                downstream.emit(account?.accountBalance?.balance)
            }
            6 -> {
                val paymentConfig = value as PaymentConfig
                // Payment is enabled while billing reports no error.
                downstream.emit(!paymentConfig.billingError)
            }
            7 -> {
                val state = value as MainState
                // True while any tutorial step is set.
                downstream.emit(state.tutorialStep != null)
            }
            8 -> {
                val event = value as NetworkSettingsUiEvent?
                val shownEvent = event as? NetworkSettingsUiEvent.Shown
                downstream.emit(shownEvent?.payload?.value)
            }
            9 -> {
                // toInt truncates before the comparison, so 0.9 becomes 0 and gives false.
                // Negative counts also give false.
                downstream.emit((value as Number).toInt() > 0)
            }
            10 -> {
                val subscriptionStatus = value as SubscriptionStatus
                downstream.emit(subscriptionStatus.isActive)
            }
            11 -> {
                val elapsedMillis = (value as Number).toLong()
                // Modes 11, 12 and 22 share the formatter. For example, 125000 ms gives "02:05".
                downstream.emit(formatDuration(elapsedMillis))
            }
            12 -> {
                val remainingMillis = (value as Number).toLong()
                downstream.emit(formatDuration(remainingMillis))
            }
            13 -> {
                val response = value as ProcessingConfigResponse?
                downstream.emit(
                    (response?.processings ?: emptyList()).mapNotNull(ProcessingDTO::toProcessingModel)
                )
            }
            14 -> {
                val slaveCodes = value as List<*>
                // Empty lists are swallowed, so the downstream collector never receives an empty
                // list from this mode.
                if (slaveCodes.isNotEmpty()) {
                    downstream.emit(slaveCodes)
                }
            }
            15 -> {
                val account = value as Account?
                if (account != null) {
                    // Only non-null accounts pass through; a null account produces no emission.
                    downstream.emit(account)
                }
            }
            16 -> {
                val preferences = value as Preferences
                // Wraps the value even when the key is absent, so the downstream collector gets a
                // PreferenceValue holding null.
                downstream.emit(PreferenceValue(preferences[PreferencesEdit.SESSION_ID]))
            }
            17 -> {
                val entry = value as KeyValueRecord?
                downstream.emit(entry?.stringOrNull())
            }
            18 -> {
                val entry = value as KeyValueRecord?
                downstream.emit(entry?.rawString())
            }
            19 -> {
                val entry = value as KeyValueRecord?
                downstream.emit(entry?.asLongOrNull()?.toInt())
            }
            20 -> {
                val entry = value as KeyValueRecord?
                downstream.emit(entry?.asLongOrNull())
            }
            21 -> {
                val entry = value as KeyValueRecord?
                var result: Any? = null
                // Only records of type 5 are decoded; other records and null records emit null,
                // the same as stringOrNull.
                if (entry != null && entry.type == 5L) {
                    result = entry.value.decodeToString()
                }
                downstream.emit(result)
            }
            22 -> {
                val timestampMillis = (value as Number).toLong()
                downstream.emit(formatDuration(timestampMillis))
            }
            23 -> {
                // Emits whether an account is present, never the account itself.
                downstream.emit((value as Account?) != null)
            }
            24 -> {
                val connectionState = value as VpnConnectionState
                val uiState = connectionState.toUiState()
                // Connection states that have no UI mapping emit nothing.
                if (uiState != null) {
                    downstream.emit(uiState)
                }
            }
            else -> {
                val event = value as NetworkSettingsUiEvent?
                val shownEvent = event as? NetworkSettingsUiEvent.Shown
                downstream.emit(shownEvent?.payload?.value)
            }
        }
    }
}

/** Millis as the timer shows them, "mm:ss" (minutes may pass 59). */
private fun formatDuration(millis: Long): String {
    // Integer division drops the part of a second left over. For example, 3725999 ms becomes 3725
    // s, which is shown as "62:05".
    val seconds = millis / 1000
    // Locale.US keeps the digits ASCII whatever the device locale.
    return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60)
}

/** The stored bytes as text. */
private fun KeyValueRecord.rawString(): String = value.decodeToString()

/** The text of a string entry (type 5); null for entries of other types. */
private fun KeyValueRecord.stringOrNull(): String? = if (type == 5L) rawString() else null

/** The stored text read as a number; null when it is none. */
private fun KeyValueRecord.asLongOrNull(): Long? = rawString().toLongOrNull()
