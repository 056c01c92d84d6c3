/*
 * An UpdateEvent2 carrying one UpdateConfig; equality and hashing follow that config.
 */
package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.data.model.config.UpdateConfig

data class UpdateAvailableEvent(val config: UpdateConfig) : UpdateEvent2
