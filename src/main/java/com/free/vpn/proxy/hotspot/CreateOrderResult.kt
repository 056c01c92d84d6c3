/*
 * Holds the outcome of creating a payment order as six read-only values, with equality based on
 * all of them.
 */
package com.free.vpn.proxy.hotspot

public class CreateOrderResult(
    public val orderId: String,
    public val paymentFlow: PaymentFlow,
    public val processingType: String,
    public val data: String,
    public val logData: String,
    public val message: String
) {
    init {
        data.isBlank()
    }

    /**
     * Identity short-circuits the check; otherwise every field, paymentFlow included, must be
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CreateOrderResult) return false

        if (orderId != other.orderId) return false
        if (paymentFlow != other.paymentFlow) return false
        if (processingType != other.processingType) return false
        if (data != other.data) return false
        if (logData != other.logData) return false
        if (message != other.message) return false

        return true
    }

    /**
     * Folds the six fields in declaration order with multiplier 31, in step with equals, so equal
     * results hash alike.
     */
    override fun hashCode(): Int {
        var result = orderId.hashCode()
        result = 31 * result + paymentFlow.hashCode()
        result = 31 * result + processingType.hashCode()
        result = 31 * result + data.hashCode()
        result = 31 * result + logData.hashCode()
        result = 31 * result + message.hashCode()
        return result
    }

    /**
     * Prints every field, with data and logData in full.
     */
    override fun toString(): String =
        "CreateOrderResult(orderId=$orderId, paymentFlow=$paymentFlow, processingType=$processingType, data=$data, logData=$logData, message=$message)"
}
