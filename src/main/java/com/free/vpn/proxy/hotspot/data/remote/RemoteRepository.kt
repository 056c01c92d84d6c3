/*
 * Fetches the app's update configuration, looks up a payment record through a statistics query and
 * downloads files, all as RxJava Singles over Retrofit services from one ApiProvider.
 * syncUpdatesConfig walks the configured URL list. For each URL it hashes the app's signing
 * certificate, then asks getUpdatesConfig for that hash, then for the app flavor, then for a
 * mode-dependent type, and logs one analytics event per URL attempt. A shared AtomicInteger index
 * picks the URL the deferred request uses, and retryWhen advances it on failure.
 * checkPaymentFromClickhouse builds a SQL query string with escaped values, and downloadFile runs
 * its request on the IO scheduler.
 */
package com.free.vpn.proxy.hotspot.data.remote

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import com.free.vpn.proxy.hotspot.AnalyticsTracker
import retrofit2.Response as ApiResponse
import com.free.vpn.proxy.hotspot.AppInfo
import com.free.vpn.proxy.hotspot.AppPrefs
import com.free.vpn.proxy.hotspot.ConfigSession
import com.free.vpn.proxy.hotspot.AnalyticsEventImpl
import com.free.vpn.proxy.hotspot.MapUtils
import com.free.vpn.proxy.hotspot.NativeLib
import com.free.vpn.proxy.hotspot.RemoteRepository2
import com.free.vpn.proxy.hotspot.RetryFlowable
import com.free.vpn.proxy.hotspot.SettingsStore3
import com.free.vpn.proxy.hotspot.StringFormat
import com.free.vpn.proxy.hotspot.data.model.analytics.InternalApiEndpointType
import com.free.vpn.proxy.hotspot.data.model.analytics.InternalApiResult
import com.free.vpn.proxy.hotspot.data.model.analytics.InternalApiType
import com.free.vpn.proxy.hotspot.data.model.billing.StatsCheckOrderResponse
import com.free.vpn.proxy.hotspot.data.model.config.UpdateConfig
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import okhttp3.ResponseBody
import java.io.ByteArrayInputStream
import java.io.IOException
import java.security.MessageDigest
import java.security.cert.Certificate
import java.security.cert.CertificateFactory
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

class RemoteRepository(
    private val context: Context,
    private val setting: SettingsStore3,
    private val lib: NativeLib,
    private val analytics: AnalyticsTracker,
) : RemoteRepository2 {

    companion object {
        const val MACOS_USER_AGENT = "Mozilla/5.0 (Macintosh; Intel Mac OS X 10_15_7) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/109.0.0.0 Safari/537.36"
    }

    /**
     * One provider per repository instance; every method here gets its Retrofit services from it.
     */
    private val apiProvider: ApiProvider = ApiProvider()

    /**
     * Turns a bodiless response into an error so that callers can fall through to another flavor
     * with onErrorResumeNext, and so a successful Single always carries a non-null body.
     */
    fun getUpdatesConfig(url: String, flavor: String): Single<ApiResponse<UpdateConfig>> {
        return apiProvider.appConfigApi(url).getUpdates(flavor = flavor)
            .flatMap { response ->
                // A response without a body means no config exists for this flavor
                if (response.body() != null) {
                    Single.just(response)
                } else {
                    Single.error<ApiResponse<UpdateConfig>>(IOException("Not found by flavor!"))
                }
            }
    }

    override fun syncUpdatesConfig(): Single<UpdateConfig> {

        // Third and last flavor tried for each URL; test mode uses "test", otherwise the fixed
        // string below.
        val type = if (AppPrefs.isTestMode()) {
            "test"
        } else {
            "chinaSeoDirectBlack"
        }

        // A null URL set becomes an empty list. Then iterator[0] throws inside defer, the retry
        // check 1 < 0 fails, and the error reaches the subscriber.
        val iterator: List<String> = setting.configApiUrls?.toList() ?: emptyList()
        // Index of the URL in use, shared by the deferred request and the retry handler; each call
        // to syncUpdatesConfig gets its own counter.
        val atomicInteger = AtomicInteger(0)

        // Deferred so the index and the signing hash are read again on every resubscription that
        // retryWhen triggers, rather than once at call time.
        return Single.defer {

            val index = atomicInteger.get()
            val url = iterator[index]
            // Taken once per URL, so the logged time covers all three flavor attempts against that
            // URL.
            val requestStartMs = System.currentTimeMillis()

            // API 28 and later expose signers through signingInfo; older versions only fill the
            // signatures field.
            val flags =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) PackageManager.GET_SIGNING_CERTIFICATES else PackageManager.GET_SIGNATURES

            var appSha256: String? = null

            val info: PackageInfo? = context.packageManager.getPackageInfo(
                context.packageName,
                flags
            )

            if (info != null) {
                val signatures = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
                    info.signingInfo?.apkContentsSigners
                else
                    info.signatures

                if (signatures != null) {
                    // Only the first signer's bytes are hashed; later signers are ignored.
                    val sigBytes = signatures.asList()
                        .firstNotNullOfOrNull { it.toByteArray() }

                    if (sigBytes != null) {
                        val md = MessageDigest.getInstance("SHA256")
                        val certificate: Certificate? = try {
                            // A parse failure is printed and leaves appSha256 null instead of
                            // failing the request.
                            CertificateFactory.getInstance("X509").generateCertificate(ByteArrayInputStream(sigBytes))
                        } catch (exc: Exception) {
                            exc.printStackTrace()
                            null
                        }

                        if (certificate != null) {
                            try {
                                // SHA-256 of the DER-encoded certificate gives 32 bytes, which the
                                // loop turns into 64 hex characters.
                                val digest = md.digest(certificate.encoded)
                                val chars = "0123456789ABCDEF".toCharArray()
                                val result = CharArray(digest.size * 2)
                                digest.forEachIndexed { i, b ->
                                    val unsigned = b.toInt() and 0xFF
                                    // The high nibble comes first. For example byte -1 becomes
                                    // 255, so chars[15] and chars[15] give "FF", and byte 0x0A
                                    // gives "0A".
                                    result[i * 2] = chars[unsigned ushr 4]
                                    result[i * 2 + 1] = chars[unsigned and 0x0F]
                                }
                                // Lowercased, so 255 ends up as "ff".
                                appSha256 = String(result).lowercase()
                            } catch (exc: Exception) {
                                exc.printStackTrace()
                            }
                        }
                    }
                }
            }

            // With no hash the first request is still sent, and the flavor and type fallbacks
            // follow as usual.
            val valSha256 = appSha256 ?: ""

            // Try the signature hash first, then the app's own flavor, then the build type
            getUpdatesConfig(
                url = url,
                flavor = valSha256
            )
                .onErrorResumeNext { getUpdatesConfig(url, AppInfo.configFlavor(context)) }
                .onErrorResumeNext { getUpdatesConfig(url, type) }
                .doOnSuccess { response: ApiResponse<UpdateConfig>? ->
                    val responseTime = System.currentTimeMillis() - requestStartMs
                    val message = response?.raw()?.message ?: ""
                    // Only a response whose body was present reaches here, so this records the
                    // HTTP status of that successful flavor.
                    val result = if (response?.raw()?.isSuccessful == true) {
                        InternalApiResult.SUCCESS
                    } else {
                        InternalApiResult.ERROR
                    }
                    val responseData = response?.body()?.let { StringFormat.toJsonString(it) }
                    analytics.logEvent(
                        AnalyticsEventImpl(
                            620,
                            "InternalApiEvents",
                            MapUtils.mapOf(
                                "domain" to url,
                                "apiType" to InternalApiType.GET_APP_CONFIG.name,
                                "endpointType" to InternalApiEndpointType.UpdateConfig.name,
                                "result" to result.name,
                                "code" to response?.raw()?.code.toString(),
                                "responseData" to (responseData ?: "null"),
                                "message" to message,
                                "responseTimeMillis" to responseTime.toString(),
                                "responseTime" to StringFormat.formatDuration(responseTime),
                                "bandwidthType" to ConfigSession.bandwidthType()
                            )
                        )
                    )
                }
                .doOnError { exc ->
                    val responseTime = System.currentTimeMillis() - requestStartMs
                    // Reached only after all three flavors failed for this URL; many exceptions
                    // carry no message, so the class name is logged instead.
                    val message = exc.message ?: exc.javaClass.simpleName
                    analytics.logEvent(
                        AnalyticsEventImpl(
                            620,
                            "InternalApiEvents",
                            MapUtils.mapOf(
                                "domain" to url,
                                "apiType" to InternalApiType.GET_APP_CONFIG.name,
                                "endpointType" to InternalApiEndpointType.UpdateConfig.name,
                                "result" to InternalApiResult.ERROR.name,
                                "code" to "null",
                                "responseData" to "null",
                                "message" to message,
                                "responseTimeMillis" to responseTime.toString(),
                                "responseTime" to StringFormat.formatDuration(responseTime),
                                "bandwidthType" to ConfigSession.bandwidthType()
                            )
                        )
                    )
                }
                .map { it.body()!! }

        }.compose { source ->
            source
                .doOnSuccess { atomicInteger.lazySet(0) }
                .retryWhen { retryHandler ->
                    // On failure move on to the next URL; after the last one give up and start over next time
                    retryHandler.flatMap<Any> { ex ->
                        if (atomicInteger.incrementAndGet() < iterator.size) {
                            // Retried only while the incremented index still names a URL. With
                            // three URLs, failures at 0 and 1 move to 1 and 2, and a failure at 2
                            // makes 3 and stops.
                            RetryFlowable()
                        } else {
                            // Reset before failing, so a later subscription to the same Single
                            // starts again from the first URL, as the success path above also
                            // ensures.
                            atomicInteger.lazySet(0)
                            Flowable.error<Any> { ex }
                        }
                    }
                }
        }.subscribeOn(Schedulers.io())
    }

    @SuppressLint("SimpleDateFormat")
    fun checkPaymentFromClickhouse(deviceId: String, orderRef: String): Single<StatsCheckOrderResponse> {
        // Formats in the device's default time zone; the three dates cover the day before, the
        // current day and the day after.
        val format: DateFormat = SimpleDateFormat("yyyy-MM-dd")
        // Dots in the order reference become dashes, for example "a.b.c" becomes "a-b-c".
        val ref = orderRef.replace(".", "-")
        val dates = arrayOf(
            format.format(Date(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(1L))),
            format.format(Date(System.currentTimeMillis())),
            format.format(Date(TimeUnit.DAYS.toMillis(1L) + System.currentTimeMillis())),
        )

        // Builds "('yesterday','today','tomorrow')"
        val builder = StringBuilder("(")
        dates.forEachIndexed { i, date ->
            builder.append("'$date'")
            // A comma follows every date except the last, which closes the list; with three dates,
            // indexes 0 and 1 get commas and index 2 gets ")".
            builder.append(if (i < dates.lastIndex) "," else ")")
        }

        // Escape values placed inside quoted SQL literals
        val safeDeviceId = deviceId.replace("\\", "\\\\").replace("'", "\\'")
        // Backslashes are doubled before quotes are escaped. In the reverse order, the backslash
        // added for a quote would itself be doubled. For example a'b becomes a\'b.
        val safeOrderRef = ref.replace("\\", "\\\\").replace("'", "\\'")

        // Newest matching row first and at most one row, returned as one JSON object per line.
        val query = "select orderRef, period, email, amount from stats608.events7014 where date in $builder" +
                " and idfa='$safeDeviceId' and orderRef='$safeOrderRef' order by time desc  limit 1 format JSONEachRow"
        return apiProvider.getStatsCheckApi(context).findIdfa(query = query)
    }

    override fun downloadFile(url: String): Single<ApiResponse<ResponseBody>> {
        // Only the request is moved to the IO scheduler; the caller chooses where results are
        // observed.
        return apiProvider.apkDownloadApi.loadFile(url).subscribeOn(Schedulers.io())
    }
}
