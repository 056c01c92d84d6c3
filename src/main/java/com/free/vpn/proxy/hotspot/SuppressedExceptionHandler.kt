package com.free.vpn.proxy.hotspot

open class SuppressedExceptionHandler() : ExceptionHandlerBase(0) {

    constructor(kind: Int) : this()

    final override fun handleException(cause: Throwable, exception: Throwable) {
        val sdkInt = AndroidVersion.sdkInt
        // Throwable.addSuppressed is available from API 19 on
        if (sdkInt != null && sdkInt < 19) {
            super.handleException(cause, exception)
            return
        }
        cause.addSuppressed(exception)
    }
}
