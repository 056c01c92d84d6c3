/*
 * Thin helpers that forward a start-stop token to a WorkLauncher: starting passes no runtime
 * extras, and stopping falls back to the unknown stop reason when no reason is given.
 */
package com.free.vpn.proxy.hotspot

import androidx.work.WorkInfo
import androidx.work.impl.StartStopToken
import androidx.work.impl.WorkLauncher

fun startWork(
    launcher: WorkLauncher,
    workSpecId: StartStopToken
) {
    launcher.startWork(workSpecId, null)
}

@JvmOverloads
fun stopWorkDefault(
    launcher: WorkLauncher,
    workSpecId: StartStopToken,
    reason: Int = WorkInfo.STOP_REASON_UNKNOWN
) {
    launcher.stopWork(workSpecId, reason)
}
