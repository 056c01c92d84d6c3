package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.ui.main.profile.devices.DevicesVM
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/** Follows settings changes for a view model; kind selects what it refreshes. */
@Suppress("UNUSED_PARAMETER")
class SettingsCollector(
    private val kind: Int,
    private val scope: CoroutineScope,
    private val target: Any?,
) : FlowCollector<Any?> {
    // Kind 0: the account changed, so the device list shown is read again.
    override suspend fun emit(value: Any?) {
        (target as DevicesVM).loadDevices()
    }
}
