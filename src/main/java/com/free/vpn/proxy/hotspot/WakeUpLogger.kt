/*
 * Logs a wake-up only when no reason is given and info has a non-empty title or body;
 * TextUtils.isEmpty treats null as empty.
 */
package com.free.vpn.proxy.hotspot

import android.text.TextUtils

class WakeUpLogger {
    fun logWakeUp(info: WakeUpInfo?, reason: WakeUpReason?) {
        if (reason != null) {
            return
        }
        if (info == null) {
            return
        }
        if (TextUtils.isEmpty(info.title) && TextUtils.isEmpty(info.body)) {
            return
        }
        Registry.defaultInstance.e("onWakeUp: $info")
    }
}
