package com.free.vpn.proxy.hotspot

import android.os.Looper

/**
 * The Firebase worker-thread checks that ReceiverFunction's kinds 2 to 4 refer to (their receiver
 * and owner); ReceiverFunction.invoke runs the same tests.
 */
object ThreadChecker {
    fun isBackgroundThread(): Boolean = Thread.currentThread().name.startsWith("Firebase Background Thread #")

    fun isBlockingThread(): Boolean = Thread.currentThread().name.startsWith("Firebase Blocking Thread #")

    fun isNotMainThread(): Boolean = !Looper.getMainLooper().isCurrentThread
}
