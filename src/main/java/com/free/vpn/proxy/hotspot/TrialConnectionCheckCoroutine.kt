package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.ui.components.dialog.trial_connection_check.TrialConnectionCheckDialog
import kotlinx.coroutines.delay
import kotlin.random.Random

// Marks the dialog's items as checked one by one, each after a random delay of 500 to 2000 ms.
suspend fun runTrialConnectionCheck(dialog: TrialConnectionCheckDialog) {

    // An empty item list returns at once with no delay. Three items take between 1.5 and about 6
    // seconds in total.
    repeat(dialog.vm.items.size) {
        // The upper bound is exclusive, so each delay is 500 to 1999 ms.
        val time = Random.nextLong(500L, 2000L)
        delay(time)
        dialog.adapter.setNextChecked()
    }
}
