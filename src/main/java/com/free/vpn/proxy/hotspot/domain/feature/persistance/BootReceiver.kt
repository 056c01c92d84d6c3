/*
 * Receives a broadcast and, when the context is non-null, passes it to
 * DimensionUtils.onBootCompleted. The intent and its action are never checked.
 */
package com.free.vpn.proxy.hotspot.domain.feature.persistance

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import androidx.compose.runtime.internal.StabilityInferred

import com.free.vpn.proxy.hotspot.DimensionUtils

@StabilityInferred(parameters = 0)
class BootReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        context?.let { DimensionUtils.onBootCompleted(it) }
    }
}
