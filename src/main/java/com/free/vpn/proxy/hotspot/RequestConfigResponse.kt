/*
 * Describes how a request is built: method, extra keys and values, parameter sets, headers and
 * signing. merge layers an override onto this config field by field. DEFAULT includes signing and
 * EMPTY has none; both serve as bases to merge onto.
 */
package com.free.vpn.proxy.hotspot

@xc3
data class RequestConfigResponse(
    val method: String? = "get",
    val extraKeys: Map<String, String>? = MapUtils.empty(),
    val extraValues: Map<String, String>? = MapUtils.empty(),
    val paramsSet: Set<String>? = null,
    val extraParams: Set<String>? = null,
    val excludeParams: Set<String>? = null,
    val sign: SignConfig? = SignConfig.DEFAULT,
    val headers: Map<String, String>? = null
) {
    /**
     * Every field except sign takes other's value unless that value is null, in which case this
     * config's value is kept. An override therefore replaces only the fields it sets non-null.
     */
    fun merge(other: RequestConfigResponse?): RequestConfigResponse {
        if (other == null) return this

        val method = other.method ?: this.method
        val extraKeys = other.extraKeys ?: this.extraKeys
        val extraValues = other.extraValues ?: this.extraValues
        val paramsSet = other.paramsSet ?: this.paramsSet
        val extraParams = other.extraParams ?: this.extraParams
        val excludeParams = other.excludeParams ?: this.excludeParams
        val headers = other.headers ?: this.headers
        // A null sign in other clears signing. A disabled sign in other keeps this config's sign.
        // If this config's signing is active, each null part of other's sign falls back to this
        // config's part, and this config's disabled flag is kept. Otherwise, other's sign is used
        // as it is.
        val sign = when {
            other.sign == null -> null
            other.sign.disabled -> this.sign
            this.sign != null && !this.sign.disabled -> SignConfig(
                other.sign.key ?: this.sign.key,
                other.sign.algorithm ?: this.sign.algorithm,
                other.sign.includeParams ?: this.sign.includeParams,
                other.sign.excludeParams ?: this.sign.excludeParams,
                other.sign.upperCase ?: this.sign.upperCase,
                this.sign.disabled
            )
            else -> other.sign
        }
        return RequestConfigResponse(method, extraKeys, extraValues, paramsSet, extraParams, excludeParams, sign, headers)
    }

    companion object {

        @JvmField
        val DEFAULT = RequestConfigResponse(
            method = "get",
            extraKeys = MapUtils.empty(),
            extraValues = MapUtils.empty(),
            paramsSet = PaymentParams2.signedParamNames,
            extraParams = EmptyMarker4,
            excludeParams = EmptyMarker4,
            sign = SignConfig(EmptyMarker4, 32),
            headers = MapUtils.empty()
        )

        @JvmField
        val EMPTY = RequestConfigResponse(
            method = "get",
            extraKeys = MapUtils.empty(),
            extraValues = MapUtils.empty(),
            paramsSet = PaymentParams2.tokenParamNames,
            extraParams = EmptyMarker4,
            excludeParams = EmptyMarker4,
            sign = null,
            headers = MapUtils.empty()
        )
    }
}
