/*
 * Implements a pay-method condition that holds a map of steps per payment method, passed to
 * PayMethodConditional, together with a QR step. The first constructor is the deserialization
 * path: bit 0 of seen marks steps_by_method, which is required, and bit 1 marks the QR step, which
 * falls back to DefaultQrStep. The no-argument constructor builds the default map. equals,
 * hashCode and toString use only qrStep, not the map the superclass holds.
 */
package com.free.vpn.proxy.hotspot

import com.superior.billing.impl.data.model.processing.v2.engine.CreateStepConfigResponse
import com.superior.billing.impl.data.model.processing.v2.engine.CreateStepConfigResponse.AlipayRedirect
import com.superior.billing.impl.data.model.processing.v2.engine.CreateStepConfigResponse.DefaultQrStep
import com.superior.billing.impl.data.model.processing.v2.engine.CreateStepConfigResponse.PayMethodConditional
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer

class RedirectPayMethodCommon : PayMethodConditional {
    val qrStep: CreateStepConfigResponse?

    // seen is the bitmask of properties present in the decoded input
    constructor(seen: Int, map: Map<String, CreateStepConfigResponse?>, qrStep: CreateStepConfigResponse?) : super(map) {
        // For example, seen = 2 (only the QR step present) has bit 0 clear and throws, while seen
        // = 3 passes.
        if ((seen and 1) != 1) throw SerializationException("Field 'steps_by_method' is required")
        // With seen = 1 the QR step was absent from the input, so the default replaces the null
        // argument.
        if ((seen and 2) == 0) {
            this.qrStep = DefaultQrStep
        } else {
            this.qrStep = qrStep
        }
    }

    constructor() : super(defaultPayMethods()) {
        qrStep = DefaultQrStep
    }

    override fun equals(p1: Any?): Boolean {
        if (this === p1) return true
        if (p1 !is RedirectPayMethodCommon) return false
        if (qrStep != p1.qrStep) return false
        return true
    }

    override fun hashCode(): Int {
        // A null qrStep hashes to 0, which matches equals treating two null steps as equal.
        val isFirst = qrStep ?: return 0
        return isFirst.hashCode()
    }

    override fun toString(): String {
        return "RedirectPayMethodCommon(qrStep=$qrStep)"
    }

    companion object {
        /**
         * The array lists a lazy serializer for each property by position: index 0 is the map of
         * method names to nullable steps, and index 1 (the QR step) is null.
         */
        @JvmField
        public val serializers: Array<Lazy<*>?> = arrayOf(
        lazy(LazyThreadSafetyMode.PUBLICATION) { MapSerializer(String.serializer(), FlowItemSerializer.nullable) },
        null,
        )

        private fun defaultPayMethods(): Map<String, CreateStepConfigResponse?> {
            val qrStep: CreateStepConfigResponse? = DefaultQrStep
            // LinkedHashMap keeps insertion order, so "alipay" comes before "alipay_qr" when the
            // map is iterated.
            val builder = LinkedHashMap<String, CreateStepConfigResponse?>()
            builder.put("alipay", AlipayRedirect)
            if (qrStep != null) {
                builder.put("alipay_qr", qrStep)
            }
            return builder
        }
    }
}
