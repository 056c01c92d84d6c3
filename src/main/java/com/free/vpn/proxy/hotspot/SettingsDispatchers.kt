package com.free.vpn.proxy.hotspot

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The dispatcher that the settings store ([KeyValueRepository]) runs its transactions on. */
object SettingsDispatchers {
    val dispatcher: CoroutineDispatcher = Dispatchers.IO
}
