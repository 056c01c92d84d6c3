/*
 * Decides whether the cross-promotion banner may show, and draws it. The decision reads the stored
 * CrossPromoConfig, the hidden flag in AppPrefs, the rollout percentage, the subscription-based
 * show type, the banner content and the VIP status, and every one must pass. showBanner clears its
 * container first and inflates the banner only when that check passes, then wires the tap and
 * close handlers.
 */
package com.free.vpn.proxy.hotspot

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import coil.imageLoader
import coil.request.ImageRequest
import com.free.vpn.proxy.hotspot.data.model.auth.VipStatus
import com.free.vpn.proxy.hotspot.data.model.config.CrossPromoConfig
import com.free.vpn.proxy.hotspot.data.model.config.CrossPromoShowType
import com.lanvenor.vpn.oxy.dot.hot.R
import kotlin.math.abs

class CrossPromoVisibility(
    val context: Context,
    val settings: AppSettings,
    val settingsStore: SettingsStore3,
) : CrossPromoProvider {

    /**
     * A missing config or any exception yields false, so a broken config hides the banner instead
     * of failing the caller.
     */
    fun shouldShowBanner(): Boolean {
        var visible = false
        try {
            val config = loadConfig()
            var shown: Boolean? = null
            if (config != null) {
                val hidden = AppPrefs.prefs.getBoolean("cross_promo_banner_hidden", false)
                val enabled = config.enabled
                // Build flavor check
                val isMainland = "chinaSeoDirect".equals("mainland", ignoreCase = true)
                // A missing percentage becomes -1, which no bucket can satisfy. Because of <,
                // percentage 10 admits buckets 0..9, 10 of 100, and 100 admits every bucket.
                val percentage = config.showConf?.percentage ?: -1
                val showTypeMatches = matchesShowType(config)
                val deviceId = deviceIdOf(context)
                // Stable per-device bucket compared against the rollout percentage
                val inRollout = abs(deviceId.hashCode()) % 100 < percentage
                // Content needs a non-blank promo URL and either a non-blank banner URL or a
                // fallback drawable that findResource resolves. A lookup error counts as no
                // content.
                val hasContent = try {
                    val hasPromoUrl = config.promoUrl?.let { !it.isBlank() }.orFalse()
                    val hasBannerUrl = config.bannerUrl?.let { !it.isBlank() }.orFalse()
                    val fallbackBanner = config.fallbackBannerResId?.let { findResource(context, it) }
                    hasPromoUrl && (hasBannerUrl || fallbackBanner != null)
                } catch (e: Exception) {
                    AppLog.e(e)
                    false
                }
                // VIP users are hidden only while the VIP check is enabled in settingsStore.
                val hiddenForVip = settingsStore.isVipCheckEnabled() &&
                    (settings as AppSettingsImpl).getVipStatus() == VipStatus.Vip
                // Example: an enabled, not hidden config with a matching show type, an in-rollout
                // bucket, present content and a non-VIP user gives true. Any single failing
                // condition gives false.
                shown = !(hidden || !enabled || isMainland || !showTypeMatches || !inRollout || !hasContent || hiddenForVip)
            }
            visible = shown.orFalse()
        } catch (e: Exception) {
            AppLog.e(e)
        }
        return visible
    }

    /**
     * The banner in [container] while [shouldShowBanner]: the config's banner image (its URL, else the
     * drawable it names); a tap opens the promo page (ClickRouter kind 5), the close button hides the
     * banner for good (ClickDispatcher2 kind 5).
     */
    fun showBanner(activity: Activity, container: ViewGroup) {
        // Clearing first leaves the container empty when the banner must not show, and stops
        // repeated calls from stacking banners.
        container.removeAllViews()
        val config = loadConfig()
        if (config == null || !shouldShowBanner()) return
        // With attachToRoot true, the layout is added to container and the call returns container,
        // so the lookups below search it.
        val banner = LayoutInflater.from(activity).inflate(R.layout.cross_promo_banner, container, true)
        val image = banner.requireViewById<ImageView>(R.id.cross_promo_image)
        val url = config.bannerUrl
        if (url.isNullOrBlank()) {
            // A fallback name that does not resolve gives resource id 0.
            image.setImageResource(findResource(activity, config.fallbackBannerResId.orEmpty()) ?: 0)
        } else {
            (AppLogger.imageLoader ?: activity.imageLoader).enqueue(ImageRequest.Builder(activity).data(url).target(image).build())
        }
        image.setOnClickListener(ClickRouter(5, activity, this))
        banner.requireViewById<View>(R.id.cross_promo_close).setOnClickListener(ClickDispatcher2(container, 5))
    }

    /**
     * Debug mode matches every config. Otherwise a missing show type never matches, All always
     * does, and Active, Trial and Expired follow the combined subscription status; an error counts
     * as no match.
     */
    fun matchesShowType(config: CrossPromoConfig): Boolean {
        return try {
            if (AppPrefs.isDebugMode()) {
                return true
            }
            val matches = when (config.showConf?.showType) {
                null -> false
                CrossPromoShowType.All -> true
                CrossPromoShowType.Active -> (settings as AppSettingsImpl).getCombinedSubscriptionStatus().isActive
                CrossPromoShowType.Trial -> (settings as AppSettingsImpl).getCombinedSubscriptionStatus().isTrial
                CrossPromoShowType.Expired -> (settings as AppSettingsImpl).getCombinedSubscriptionStatus().isExpired
            }
            matches
        } catch (e: Exception) {
            AppLog.e(e)
            false
        }
    }

    companion object {
        /**
         * Reads the config stored under "crossPromoConfig", as AppPrefs.saveConfig stores the main
         * config's crossPromoConfig. A null result keeps the banner hidden.
         */
        fun loadConfig(): CrossPromoConfig? =
            PrefsSerializer.getObject(
                AppPrefs.prefs,
                CrossPromoConfig::class.java,
                null,
                "crossPromoConfig",
                true,
            ) as CrossPromoConfig?
    }
}
