/*
 * Extends Kotlin's internal PlatformImplementations, which the file-level suppressions allow. It
 * records a suppressed exception through the base implementation below SDK 19, and through
 * Throwable.addSuppressed from 19 upward.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.free.vpn.proxy.hotspot

import android.os.Build
import kotlin.internal.PlatformImplementations

open class SuppressedExceptionHandler() : PlatformImplementations() {

    constructor(kind: Int) : this()

    final override fun addSuppressed(cause: Throwable, exception: Throwable) {
        val sdkInt: Int? = Build.VERSION.SDK_INT
        // Throwable.addSuppressed is available from API 19 on
        if (sdkInt != null && sdkInt < 19) {
            super.addSuppressed(cause, exception)
            return
        }
        cause.addSuppressed(exception)
    }
}
