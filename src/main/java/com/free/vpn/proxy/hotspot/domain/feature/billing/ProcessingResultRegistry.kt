/*
 * Declares two factories that take a Bundle consumer and return a launcher: one accepts a String,
 * the other is built for a PayMethod and accepts a CreateOrderResult.
 */
package com.free.vpn.proxy.hotspot.domain.feature.billing

import android.os.Bundle

import com.free.vpn.proxy.hotspot.data.model.config.PayMethod
import com.free.vpn.proxy.hotspot.CreateOrderResult

interface ProcessingResultRegistry {
    fun retrieveImmediateFlowLauncher(function1: Function1<in Bundle, Unit>): Function1<String, Unit>

    fun retrieveTrampolineFlowLauncher(payMethods: PayMethod, function1: Function1<in Bundle, Unit>): Function1<CreateOrderResult, Unit>
}
