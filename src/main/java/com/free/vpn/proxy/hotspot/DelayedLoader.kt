/*
 * Runs one of two suspending startup jobs chosen by kind. Kind 0 initialises the SDK between
 * half-second delays and then collects account updates. Other kinds run a Room suspending
 * operation on the owner's database.
 */
package com.free.vpn.proxy.hotspot

import androidx.room.util.performSuspending
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.delay

class DelayedLoader(val owner: SupportHelper, val kind: Int) {
    suspend fun load() {
        if (kind == 0) {
            delay(0.5.toDuration(DurationUnit.SECONDS))
            owner.initSdk()
            delay(0.5.toDuration(DurationUnit.SECONDS))
            // collect suspends until the account flow completes, so load does not return while
            // that flow stays active.
            owner.settingsRepository.getAccountFlow()
                .collect(EventCollector(owner, 3))
        } else {
            val source: DbSource = owner.dao
            // The cast requires that dao be a RoomHolder, or it throws ClassCastException.
            performSuspending(
                (source as RoomHolder).db,
                false,
                true,
                SwitchFunction2(2)
            )
        }
    }
}
