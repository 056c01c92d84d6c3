/*
 * Holds the app's remote configuration as Gson reads it from JSON. Each property is filled from
 * the key named in its @SerializedName, which often differs from the property name. Renaming a
 * Kotlin property therefore leaves parsing intact, but changing a key string does not. Nested
 * configs and the exclude list are nullable, so a missing key can leave them null.
 */
package com.free.vpn.proxy.hotspot.data.model.config

import com.google.gson.annotations.SerializedName

/**
 * uiError, ex, sfl and the four link strings are var and can be reassigned after parsing. ex reads
 * runtimeEx, sfl reads ipShuffle, and versioned keys such as accountBalanceConfigV3 pick the
 * payload version that is read.
 */
data class MainAppConfig(
    @SerializedName("accountBalanceConfigV3")
    val accountBalanceConfig: AccountBalanceConfig?,
    @SerializedName("welcomeTrialConfig")
    val welcomeTrialConfig: WelcomeTrialConfig?,
    @SerializedName("trialConfig")
    val trialConfig: TrialConfig?,
    @SerializedName("discountPromoConfig_v3")
    val discountPromoConfig: DiscountPromoConfig?,
    @SerializedName("promoPopup")
    val promoPopup: PromoPopupConfig?,
    @SerializedName("trialPromoPopup")
    val trialPromoPopup: PromoPopupConfig?,
    @SerializedName("crossPromoConfig")
    val crossPromoConfig: CrossPromoConfig?,
    @SerializedName("zendeskConfig")
    val zendeskConfig: ZendeskConfig?,
    @SerializedName("discount_offer_config")
    val discountOfferConfig: DiscountOfferConfig?,
    @SerializedName("uiError")
    var uiError: UiError?,
    @SerializedName("runtimeEx")
    var ex: Boolean = false,
    @SerializedName("ipShuffle")
    var sfl: Boolean = false,
    @SerializedName("share_ref_link")
    var shareRefLink: String? = "",
    @SerializedName("invite_link")
    var inviteLink: String? = "",
    @SerializedName("account_web_link")
    var accountWebLink: String? = "",
    @SerializedName("socketUrl")
    var socketUrl: String? = "",
    @SerializedName("platform_links")
    val platformLinks: PlatformLinks?,
    @SerializedName("vpn_exclude_apps")
    val excludeAppsList: List<String>?
)
