package com.free.vpn.proxy.hotspot

import android.view.Gravity
import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

object DrawerExtensions {
    /**
     * Closes the start drawer and resumes once it has closed; returns at once when it is already
     * closed.
     */
    suspend fun awaitClose(layout: DrawerLayout) {
        if (!layout.isDrawerOpen(Gravity.START)) return
        suspendCancellableCoroutine<Unit> { continuation ->
            val listener = object : DrawerLayout.SimpleDrawerListener() {
                override fun onDrawerClosed(drawerView: View) {
                    layout.removeDrawerListener(this)
                    if (continuation.isActive) continuation.resume(Unit)
                }
            }
            layout.addDrawerListener(listener)
            continuation.invokeOnCancellation { layout.removeDrawerListener(listener) }
            layout.closeDrawer(Gravity.START)
        }
    }
}
