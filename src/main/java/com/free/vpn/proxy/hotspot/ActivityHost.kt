/*
 * Connects billing to a fragment-hosted payment flow. setupTargetFragment must run first: it
 * stores the fragment and registers two fragment-result listeners and an activity-result launcher
 * on it. createOrder builds an order reference and a list of extra parameters, runs a
 * PipelineCoroutine through rxSingle, then hands its result to OrderStepFunction.
 * requestOrderStatus runs a PipelineCoroutine with the stored order itself. showQrScreen navigates
 * from the stored fragment, so it too depends on setupTargetFragment having run.
 */
package com.free.vpn.proxy.hotspot

import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import com.free.vpn.proxy.hotspot.data.model.billing.Order
import com.free.vpn.proxy.hotspot.data.model.billing.result.ExternalContract
import com.free.vpn.proxy.hotspot.domain.feature.billing.IProcessingManager
import com.superior.billing.impl.data.model.order.OrderExtraEntity
import io.reactivex.Single
import java.util.UUID
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.rx2.rxSingle

class ActivityHost(
    @JvmField val appSettings: AppSettings,
    @JvmField val settings: SettingsStore3,
    @JvmField val controller: ConnectionConfig,
    @JvmField val attributionRepository: AttributionDataRepository,
) : IProcessingManager {

    @JvmField val orderProcessor = ClxInteropListener(this)
    /**
     * Reading this before setupTargetFragment has run throws UninitializedPropertyAccessException.
     */
    lateinit var fragment: Fragment
    @JvmField var resultCallback: Function1<*, *>? = null
    /**
     * Stays null until setupTargetFragment registers it.
     */
    @JvmField var resultLauncher: ActivityResultLauncher<*>? = null
    /** Checks order status as a suspend call unless set to Blocking. */
    @JvmField var orderCheckMode = OrderCheckMode.Suspend

    companion object {

        @JvmStatic
        fun showQrScreen(host: ActivityHost, result: CreateOrderResult): Unit {
            // The QR link comes from result.data, and the payment flow id is passed alongside it
            // to the QR destination.
            val baseFragment = host.fragment
            val qrLink = result.data
            val payMethod = result.paymentFlow.id
            NavigationUtils.navigate(baseFragment, ShowQrDirections(qrLink, payMethod), null)
            return
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun createOrder(order: Order): Single<*> {
        val productId = order.productId
        val productName = order.productName
        val originalAmount = order.originalAmount
        // A UUID string is 36 characters, and removing its four hyphens leaves 32. With the
        // 5-character "klna_" prefix that makes 37, so take(30) keeps the prefix plus the first 25
        // hex characters.
        val randomUUID = UUID.randomUUID().toString()
        val uuidWithoutHyphens = randomUUID.replace("-", "")
        val orderId = ("klna_" + uuidWithoutHyphens).take(30)
        // The status check (requestOrderStatus) finds the stored order by this reference.
        order.orderRef = orderId
        // Orders that carry no currency are sent as "CNY".
        val currencyCode = order.currency ?: "CNY"
        // amount2 is added only when it is present and is formatted from its Float value. The
        // other four extras are always added as strings.
        val params = buildList {
            val amount2 = order.amount2
            if (amount2 != null) {
                val amountAsFloat = amount2.toFloat()
                val strValue = ContextColors.formatAmount(amountAsFloat)
                add(OrderExtraEntity("amount2", OrderExtraEntity.ParamKeyPairEntity("9", "amount2"), strValue))
            }
            add(OrderExtraEntity("isDiscount", null, order.isDiscount.toString()))
            add(OrderExtraEntity("updateDaysCount", null, order.daysLeft.toString()))
            add(OrderExtraEntity("baseSubscriptionId", null, order.baseSubscriptionId.toString()))
            add(OrderExtraEntity("logic", null, order.logic))
        }
        // rxSingle runs the pipeline coroutine as the body of a Single. flatMap then passes that
        // coroutine's result to OrderStepFunction, and the Single that function returns becomes
        // the result of createOrder. The unchecked cast is the reason for the Suppress annotation.
        return rxSingle(
            block = PipelineCoroutine(
                this,
                OrderRequest(
                    productId = productId,
                    productName = productName,
                    price = originalAmount,
                    orderId = orderId,
                    currency = currencyCode,
                    orderExtras = params,
                ),
                null,
                18,
            ).asBlock(),
        ).flatMap(RxFunctionAdapter(OrderStepFunction(this, 0) as (Any) -> Single<Any>, 25))
    }

    override fun requestOrderStatus(order: Order, forceRefresh: Boolean): Single<*> {
        // Unlike createOrder, no new request or reference is built; the pipeline receives the
        // whole Order.
        return rxSingle(block = PipelineCoroutine(this, order, null, 19).asBlock())
    }

    override fun setupTargetFragment(fragment: Fragment) {
        this.fragment = fragment
        // Each result key gets its own FragmentResultCallback variant (0 or 1), bound to both this
        // host and the fragment.
        fragment.setFragmentResultListener("show_qr_result_key", FragmentResultCallback(0, this, fragment))
        fragment.setFragmentResultListener("rc_pay_result_key", FragmentResultCallback(1, this, fragment))
        // The Activity Result API rejects registration once the fragment is started, so this
        // method has to be called early in the fragment's lifecycle.
        this.resultLauncher = fragment.registerForActivityResult(ExternalContract(), ResultHandler(8, fragment, this))
    }
}

/** Runs the compiled suspend block as the body of rxSingle, in the caller's coroutine. */
private fun PipelineCoroutine.asBlock(): suspend CoroutineScope.() -> Any = {
    suspendCoroutineUninterceptedOrReturn<Any?> { continuation -> this@asBlock.invoke(this, continuation) }!!
}
