/*
 * Collects analytics parameters and posts events through the remote analytics repository. At
 * construction, a fixed set of device, install, app-signature and session values is computed once
 * into paramsState. The public sendEvent launches a GlobalScope coroutine and builds the event
 * data from test ids, attribution data and account params, depending on factBuy. It then hands
 * that data to the suspend sendEvent, which puts paramsState underneath it and calls
 * sendDataToAnalytics.
 */
package com.free.vpn.proxy.hotspot

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

import com.free.vpn.proxy.hotspot.data.model.analytics.base.AnalyticsEvent
import com.free.vpn.proxy.hotspot.data.remote.analytics.AnalyticsRemoteRepositoryImpl
import com.free.vpn.proxy.hotspot.data.remote.intrcept.DataCipher

import java.io.ByteArrayInputStream
import java.security.MessageDigest
import java.security.cert.CertificateFactory
import java.util.Locale
import java.util.UUID
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class AnalyticsTracker2(

    context: Context,
    private val settings: AppSettings,
    private val settingsStore: SettingsStore3,
    cacheRepository: CacheRepository,
    internal val remote: AnalyticsRemoteRepositoryImpl,
    private val attributionDataRepository: AttributionDataRepository2,
    ) : AnalyticsTracker {
    /**
     * Generated once per tracker instance, so every event sent through the same instance carries
     * the same sessionUUID.
     */
    private val sessionId = generateSessionId()

    /**
     * Holds the base parameters built in init. sendEvent copies its current value first, so event
     * data with the same key replaces these entries.
     */
    internal val paramsState = MutableStateFlow<Map<String, String>>(emptyMap())
    /**
     * Every key is always present. Missing configs or variants fall back to "default", while
     * SbsUITestID and trialSessionUUID fall back to an empty string. Values reflect the
     * settingsStore state at call time, kept in insertion order.
     */
    override fun getTestIds(): LinkedHashMap<String, String> {
        return buildMap<String, String> {
                val f = settingsStore.subscriptionConfigFlow
                put(
                    "SubscriptionScreenTestID",
                    f.value?.id ?: "default"
                )
                val f2 = settingsStore.personalServersConfigState
                put(
                    "PersonalServersScreenTestID",
                    f2.value?.id ?: "default"
                )

                // The stored discountPromoVariant is read directly, not an upstream emission.
                val variant = settingsStore.discountPromoVariant
                put("SpecialOfferTestID",
                    variant?.id
                        ?: "default")
                // Unlike SpecialOfferTestID, this reads metricParam rather than id from the same
                // variant.
                put(
                    "SbsUITestID",
                    settingsStore.discountPromoVariant?.metricParam.orDefault("")
                )
                put(
                    "TrialTestID",
                    settingsStore.trialVariant?.metricParam
                        ?: "default"
                )
                put(
                    "trialSessionUUID",
                    settingsStore.trialRecord?.sessionID
                        ?: "",
                )
                put(
                    "welcomeTrialVariantId",
                    settingsStore.welcomeTrialVariant?.id
                        ?: "default",
                )
            }
            .mapValuesTo(linkedMapOf()) { it.value.toString() }
    }

    /**
     * Copies attribution data as strings into an insertion-ordered map. It fills trafficSource and
     * source only when they are absent, always overwrites TrafficSourceType, and strips phone and
     * email. For example, data {source=ads, phone=1} yields {source=ads, trafficSource=SEO_CN,
     * TrafficSourceType=SEO_CN_D}.
     */
    suspend fun getAttributionParams(): MutableMap<String, String> =
        attributionDataRepository.getAttributionData()
            .mapValuesTo(linkedMapOf()) { it.value.toString() }
            .toMutableMap()
            .apply {
                if (!this.containsKey("trafficSource")) {
                    this["trafficSource"] = "SEO_CN"
                }
                if (!this.containsKey("source")) {
                    this["source"] = "SEO_CN_D"
                }
                this["TrafficSourceType"] = "SEO_CN_D"
                remove("phone")
                remove("email")
            }

    /**
     * Runs once at construction. Most lookups are wrapped so that a failure yields a fixed
     * fallback value instead of failing construction, but CancellationException is rethrown.
     */
    init {
        paramsState.value = mapOf(
            "package_name" to context.packageName,
            "app_name" to try {
                val packageInfo = context.packageManager.getPackageInfo(context.packageName, 4096)
                packageInfo.applicationInfo?.let { context.packageManager.getApplicationLabel(it).toString() }
                    ?: "FastOrange"
            } catch (e: Exception) {
                e.printStackTrace()
                if (e is CancellationException) throw e
                "FastOrange"
            },
            "device_id" to context.getInstallationId(),
            "dayOfInstall" to try {
                formatTimestamp(context.getInstallTime(), "yyyy-MM-dd")
            } catch (e: Exception) {
                e.printStackTrace()
                if (e is CancellationException) throw e
                "0"
            },
            "timeOfInstall" to try {
                formatTimestamp(context.getInstallTime(), "HH:mm:ss")
            } catch (e: Exception) {
                e.printStackTrace()
                if (e is CancellationException) throw e
                "0"
            },
            "install_time_passed" to try {
                // Counts whole days since install, with integer division truncating toward zero.
                // For example, 36 hours gives 1, and any difference under one full day in either
                // direction gives 0. Only a clock at least a day before the install time reports
                // -1.
                val days = ((System.currentTimeMillis() - context.getInstallTime()) / TimeUnit.DAYS.toMillis(1)).toInt()
                if (days < 0) "-1" else days.toString()
            } catch (e: Exception) {
                e.printStackTrace()
                if (e is CancellationException) throw e
                "0"
            },
            "locale" to Locale.getDefault().language,
            "version" to AppInfoPrefs.versionName(context),
            "android_ver" to Build.VERSION.RELEASE,
            "manufacturer" to Build.MANUFACTURER,
            "device_model" to Build.MODEL,
            "install_version" to AppInfoPrefs.prefs(context).getInt("install_version", 0).let { storedVersion ->
                val currentVersionCode = try {
                    context.packageManager.getPackageInfo(context.packageName, 4096).versionCode
                } catch (e: Exception) {
                    e.printStackTrace()
                    if (e is CancellationException) throw e
                    286
                }
                // A stored install_version greater than 0 takes precedence; otherwise the
                // installed version code is reported.
                if (storedVersion > 0) storedVersion else currentVersionCode
            },
            "sessionUUID" to sessionId,
            "keyHsh" to run {
                // SHA-256 of the first signing certificate, as lowercase hex
                val flags = if (Build.VERSION.SDK_INT >= 28) {
                    PackageManager.GET_SIGNING_CERTIFICATES or PackageManager.GET_SIGNATURES
                } else {
                    PackageManager.GET_SIGNATURES
                }
                val packageInfo = context.packageManager.getPackageInfo(context.packageName, flags)
                // Only the first signature with non-null bytes is hashed. If there are no
                // signatures, the certificate cannot be parsed, or hashing fails, the block yields
                // null and orDefault turns it into an empty string.
                packageInfo?.signatures?.asList()?.firstNotNullOfOrNull { it.toByteArray() }?.let { bytes ->
                    val digest = MessageDigest.getInstance("SHA256")
                    val certificate = try {
                        CertificateFactory.getInstance("X509").generateCertificate(ByteArrayInputStream(bytes))
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                    if (certificate != null) {
                        try {
                            DataCipher.bytesToHex(digest.digest(certificate.encoded)).lowercase(Locale.ROOT)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                    } else {
                        null
                    }
                }
            }.orDefault(""),
            "isTV" to context.isTvDevice().toString(),
            "isDebug" to "false",
            "abi" to (Build.SUPPORTED_ABIS ?: emptyArray<String>()).joinToString(","),
        ).mapValues { it.value.toString() }
    }

    /**
     * Base params go in first and event data second, so on a duplicate key the event value wins.
     * The repository's Result is returned unchanged.
     */
    @JvmName("sendAnalyticsEvent")
    suspend fun sendEvent(eventData: AnalyticsEventImpl): Result<Any?> {
        val params: MutableMap<String, Any> = LinkedHashMap<String, Any>()
            .also {
                it.putAll(paramsState.value)
                it.putAll(eventData.data as Map<String, Any>)
            }
        return remote.sendDataToAnalytics(
            eventData.project,
            eventData.name,
            params
        )
    }

    /**
     * This is fire-and-forget: the Result is discarded and events that are not AnalyticsEventImpl
     * are dropped. In the purchase path, raw attribution data keeps phone and email, the event data
     * follows, and account params are added on top. Otherwise the put order gives priority to
     * attribution params, then event data, then test ids.
     */
    @OptIn(DelicateCoroutinesApi::class)
    override fun sendEvent(eventData: AnalyticsEvent, factBuy: Boolean, oneTime: Boolean) {
        GlobalScope.launch {
            if (eventData is AnalyticsEventImpl) {
                sendEvent(
                    AnalyticsEventImpl(
                        eventData.project,
                        eventData.name,
                        linkedMapOf<String, Any?>()
                            .apply {
                                if (factBuy) {
                                    putAll(attributionDataRepository.getAttributionData())
                                    putAll(eventData.data as Map<String, Any>)
                                    putAll(getAccountParams())
                                } else {
                                    putAll(getTestIds())
                                    putAll(eventData.data as Map<String, Any>)
                                    // Both getAttributionData and getAttributionParams suspend,
                                    // which the launched coroutine allows.
                                    putAll(getAttributionParams())
                                }
                            }
                    )
                )
            }
        }
    }

    /**
     * Reads the current account and subscription state, preferring the VIP subscription over the
     * general one. Every missing field becomes an empty string, so all nine keys are always
     * present.
     */
    fun getAccountParams(): LinkedHashMap<String, String> {
        val account = settings.accountFlow.value
        val subscription = settings.activeVipSubscription
            ?: settings.activeGeneralSubscription

        return mapOf(
            "email" to account?.user?.email.orDefault(""),
            "phone" to account?.user?.phone.orDefault(""),
            "userToken" to account?.user?.token.orDefault(""),
            "subscriptionStatus" to settings.getCombinedSubscriptionStatusFlow().value.name.orDefault(""),
            "vipStatus" to settings.vipStatusFlow.value.name.orDefault(""),
            "subscription" to (subscription?.productId ?: ""),
            "orderRef" to subscription?.orderRef.orDefault(""),
            "promoCode" to account?.user?.promoCode?.code.orDefault(""),
            "promoCodeType" to account?.user?.promoCode?.type.orDefault(""),
        ).mapValuesTo(linkedMapOf()) { it.value.toString() }
    }
}

/**
 * Produces a random version 4 UUID string.
 */
private fun generateSessionId(): String = UUID.randomUUID().toString()

/** The tracker DependencyFactory builds for the app. */
typealias AnalyticsTrackerImpl = AnalyticsTracker2
