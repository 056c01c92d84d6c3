package com.free.vpn.proxy.hotspot

import android.util.Log

/**
 * A log destination planted in Registry (Timber-style tree). Every overload formats its message and
 * throwable and hands them to the one abstract [log]; trees override that to write them out.
 */
abstract class LogTree {
    open fun v(message: String?, vararg args: Any?) = prepareLog(Log.VERBOSE, null, message, *args)

    open fun v(t: Throwable?, message: String?, vararg args: Any?) = prepareLog(Log.VERBOSE, t, message, *args)

    open fun v(t: Throwable?) = prepareLog(Log.VERBOSE, t, null)

    open fun d(message: String?, vararg args: Any?) = prepareLog(Log.DEBUG, null, message, *args)

    open fun d(t: Throwable?, message: String?, vararg args: Any?) = prepareLog(Log.DEBUG, t, message, *args)

    open fun d(t: Throwable?) = prepareLog(Log.DEBUG, t, null)

    open fun i(message: String?, vararg args: Any?) = prepareLog(Log.INFO, null, message, *args)

    open fun i(t: Throwable?, message: String?, vararg args: Any?) = prepareLog(Log.INFO, t, message, *args)

    open fun i(t: Throwable?) = prepareLog(Log.INFO, t, null)

    open fun w(message: String?, vararg args: Any?) = prepareLog(Log.WARN, null, message, *args)

    open fun w(t: Throwable?, message: String?, vararg args: Any?) = prepareLog(Log.WARN, t, message, *args)

    open fun w(t: Throwable?) = prepareLog(Log.WARN, t, null)

    open fun e(message: String?, vararg args: Any?) = prepareLog(Log.ERROR, null, message, *args)

    open fun e(t: Throwable?, message: String?, vararg args: Any?) = prepareLog(Log.ERROR, t, message, *args)

    open fun e(t: Throwable?) = prepareLog(Log.ERROR, t, null)

    open fun wtf(message: String?, vararg args: Any?) = prepareLog(Log.ASSERT, null, message, *args)

    open fun wtf(t: Throwable?, message: String?, vararg args: Any?) = prepareLog(Log.ASSERT, t, message, *args)

    open fun wtf(t: Throwable?) = prepareLog(Log.ASSERT, t, null)

    open fun log(priority: Int, message: String?, vararg args: Any?) = prepareLog(priority, null, message, *args)

    open fun log(priority: Int, t: Throwable?, message: String?, vararg args: Any?) = prepareLog(priority, t, message, *args)

    open fun log(priority: Int, t: Throwable?) = prepareLog(priority, t, null)

    /** Writes one formatted line; [t] is already part of [message]. */
    protected abstract fun log(priority: Int, tag: String?, message: String, t: Throwable?)

    private fun prepareLog(priority: Int, t: Throwable?, message: String?, vararg args: Any?) {
        var text = if (message.isNullOrEmpty()) "" else if (args.isEmpty()) message else message.format(*args)
        if (t != null) {
            val trace = Log.getStackTraceString(t)
            text = if (text.isEmpty()) trace else text + "\n" + trace
        }
        if (text.isEmpty()) return
        log(priority, tag = null, message = text, t = t)
    }
}
