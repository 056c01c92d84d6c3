package com.free.vpn.proxy.hotspot

import android.text.TextUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * CheckingOrder is shown only while runLocked runs; the result is unwrapped after the state is
 * back to Idle.
 */
internal suspend inline fun PaymentChannelViewModel.checkOrder(): Any? {
        express.awaitReady()
        pageState.value = ProcessingState.withState(pageState.value, OrderStep.CheckingOrder)
        val result = manager.runLocked()
        pageState.value = ProcessingState.withState(pageState.value, OrderStep.Idle)
        return ResultBoxes.unwrap(result)
    }

internal suspend inline fun VpnConnectionManager.runOnIo(): Any? = withContext(Dispatchers.IO) { block.invoke() }

internal fun SettingsHolder.buildExternalAppData(): ExternalAppData {
    val emailCandidate = settings.getString("nigol_ntuocca")
    val email = if (emailCandidate.contains('@')) emailCandidate else ""
    // Same key as above: used as email only with '@', as numeric id only when all digits, so at
    // most one is non-empty.
    val numericCandidate = settings.getString("nigol_ntuocca")
    val numericId = if (TextUtils.isDigitsOnly(numericCandidate)) numericCandidate else null
    val storedValue = settings.getString("nekot_tnuocca")
    val source = settings.getString("src")
    val trafficSource = settings.getString("trafficSource")
    val clickId = settings.getString("clickId")
    val zoneId = settings.getString("ZoneId")
    return ExternalAppData(
        source,
        trafficSource,
        listOf("seo", "fo_android"),
        email,
        numericId ?: "",
        storedValue,
        clickId,
        zoneId,
    )
}
