/*
 * Holds attribution and contact details that are read from stored settings. Equality is the
 * data-class equality over the eight constructor properties. hashCode and toString also fold in
 * fixed platform, app-name and version constants.
 */
package com.free.vpn.proxy.hotspot

import android.text.TextUtils

data class ExternalAppData(
    val source: String,
    val trafficSource: String,
    val extraAvailabilityTags: List<String>,
    val email: String,
    val phone: String,
    val accountToken: String,
    val clickId: String,
    val zoneId: String
) {
    /**
     * Falls back to phone only when email is empty. If both are empty the contact is an empty
     * string.
     */
    val contact: String
        get() = if (email.isNotEmpty()) email else phone

    // Platform, app name, app version, invite code and referral code are fixed values that still take part in the hash
    override fun hashCode(): Int {
        var result = "Android".hashCode()
        result = result * 31 + "SEO_CN_D".hashCode()
        result = result * 31 + "3.8.6cn_seo_d".hashCode()
        result = result * 31 + source.hashCode()
        result = result * 31 + trafficSource.hashCode()
        result = result * 31 + extraAvailabilityTags.hashCode()
        result = result * 31 + email.hashCode()
        result = result * 31 + phone.hashCode()
        result = result * 31 + accountToken.hashCode()
        result = result * 31 + "".hashCode()
        result = result * 31 + "".hashCode()
        result = result * 31 + clickId.hashCode()
        result = result * 31 + zoneId.hashCode()
        return result
    }

    /**
     * Lists every constructor property, including the account token, alongside the fixed values.
     * inviteCode and referralCode are always printed empty.
     */
    override fun toString(): String {
        return "ExternalAppData(platform=Android, appName=SEO_CN_D, appVersion=3.8.6cn_seo_d, source=$source" +
            ", trafficSource=$trafficSource, extraAvailabilityTags=$extraAvailabilityTags, email=$email" +
            ", phone=$phone, accountToken=$accountToken, inviteCode=, referralCode=, clickId=$clickId" +
            ", zoneId=$zoneId)"
    }
}

internal fun SettingsHolder.buildExternalAppData(): ExternalAppData {
    val emailCandidate = settings.getString("nigol_ntuocca")
    val email = if (emailCandidate.contains('@')) emailCandidate else ""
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
