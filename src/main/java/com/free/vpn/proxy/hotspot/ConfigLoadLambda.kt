package com.free.vpn.proxy.hotspot

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.free.vpn.proxy.hotspot.data.model.analytics.InternalApiEndpointType
import com.free.vpn.proxy.hotspot.data.model.analytics.InternalApiResult
import com.free.vpn.proxy.hotspot.data.model.analytics.InternalApiType
import com.free.vpn.proxy.hotspot.data.model.config.DomainsConfig
import com.free.vpn.proxy.hotspot.data.model.config.FaqConfig
import com.free.vpn.proxy.hotspot.data.model.config.TutorialConfig
import com.free.vpn.proxy.hotspot.ui.faq.FaqFragment
import java.util.concurrent.atomic.AtomicLong
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay

internal class ConfigLoadLambda(
    val variant: Int,
    val domainList: List<String>,
    val source: ConfigSyncer,
    val startTime: AtomicLong
) {
    suspend fun load(index: Int): Result<Any?> {
        val domain = domainList[index]
        val result = HiltFactoryHelper.safeApiCall(DomainFetchLambda(source, domain, null, variant))
        // Measured from the shared startTime rather than from this call, so it includes time that
        // passed before this domain was tried.
        val latency = System.currentTimeMillis() - startTime.get()
        val type = InternalApiType.GET_APP_CONFIG
        val endpoint = variant.toEndpointType()
        // A Result holds either a value or an exception, so exactly one of these two logs fires
        // per call.
        result.getOrNull()?.let {
            val message = StringUtils2.orDefault(it.httpResponse.message(), "")
            val outcome = if (it.httpResponse.isSuccessful) InternalApiResult.SUCCESS else InternalApiResult.ERROR
            val code = it.httpResponse.code()
            // A missing body is logged as the text "null", and so is the code on failure below.
            val data = it.body?.let { body -> FormatUtils.toJson(7, body) } ?: "null"
            logInternalApi(domain, type, endpoint, outcome, code.toString(), data, message, latency)
        }
        result.exceptionOrNull()?.let {
            logInternalApi(domain, type, endpoint, InternalApiResult.ERROR, "null", "null", StringUtils2.errorMessage(it), latency)
        }
        return when (variant) {
            // Variant 1 passes the raw response wrapper through unmapped.
            1 -> result
            3 -> result.map { it.body as FaqConfig? }
            5 -> result.map { it.body as TutorialConfig? }
            // Variants 0, 2 and 4 yield the domain list of a DomainsConfig
            else -> result.map { (it.body as DomainsConfig?)?.domains }
        }
    }

    suspend fun scrollToLatest(fragment: FaqFragment, pair: Pair<TutorialStep?, List<FaqItem>>) {
        val (step, items) = pair
        if (items.isEmpty()) return
        delay(200L)
        val sdk = (step != null && TutorialStepSwitchMap.tutorialStep[step.ordinal] == 1)
        if (!sdk) return
        val idx = items.indexOfFirst { it.model.id == "latest_version" }
        if (idx == -1) return
        val rv = fragment.vb.list
        // Returns when position 2 has no bound view holder, for example before the list has been
        // laid out.
        val vh = rv.findViewHolderForAdapterPosition(2) ?: return
        val v = vh.itemView ?: return
        val tvCheck = v.findViewById<AppCompatTextView>(R.id.tvHexKeywords)

        // Scroll down by two item heights and wait until the list comes to rest
        suspendCoroutine<Unit> { cont ->
            rv.smoothScrollBy(0, v.height * 2)
            rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // Unregistering before resuming means a later idle state cannot resume the
                        // continuation a second time.
                        rv.removeOnScrollListener(this)
                        cont.resume(Unit)
                    }
                }
            })
        }

        // The view stays disabled from the end of the scroll until after the accent action is
        // pushed.
        tvCheck?.isEnabled = false
        if (!items[idx].expanded) v.expand()
        delay(600L)
        fragment.mainVM.pushAction(AccentInfoAction(v.toAccentInfo()))
        delay(200L)
        tvCheck?.isEnabled = true
        // Cancels the caller's job only after a full run. The early returns above leave that job
        // active.
        coroutineContext.cancel()
    }

    private fun ConfigLoadLambda.logInternalApi(domain: String, type: InternalApiType, endpoint: InternalApiEndpointType, status: InternalApiResult, code: String, body: String, msg: String, latency: Long) {
        EventLogger.logEvent(
            620,
            "InternalApiEvents",
            ParamMaps.of(
                "domain" to domain,
                "apiType" to type.name,
                "endpointType" to endpoint.name,
                "result" to status.name,
                "code" to code,
                "responseData" to body,
                "message" to msg,
                "responseTimeMillis" to latency.toString(),
                "responseTime" to FormatUtils.formatDuration(latency),
                "bandwidthType" to LogCategory.bandwidthType()
            ),
            source.analytics,
            6
        )
    }

    /**
     * Any value outside 0..4 maps to TutorialConfig, so variant 5 logs the same endpoint that the
     * tutorial branch in load decodes.
     */
    private fun Int.toEndpointType() = when (this) {
        0 -> InternalApiEndpointType.AccountDomainsList
        1 -> InternalApiEndpointType.ServersCascadeConfig
        2 -> InternalApiEndpointType.AppDomainList
        3 -> InternalApiEndpointType.FaqConfig
        4 -> InternalApiEndpointType.MetricDomainsList
        else -> InternalApiEndpointType.TutorialConfig
    }
}
