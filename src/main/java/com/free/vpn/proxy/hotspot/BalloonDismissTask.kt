/*
 * A Runnable that dismisses the held balloon whenever it runs.
 */
package com.free.vpn.proxy.hotspot

import com.skydoves.balloon.Balloon

class BalloonDismissTask(
    val balloon: Balloon,
) : Runnable {

    override fun run() {
        balloon.dismiss()
    }
}
