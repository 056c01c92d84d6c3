package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.app.PandaApp
import kotlin.coroutines.Continuation

/**
 * The coroutine bodies AppStartupTask launches, chosen by kind: 3 after the install tracker's
 * start, 0 after the start counter, 2 after the update check, and 1 for each change of the
 * account's login. The first commit holds no body for any kind, and no caller or neighbour tells
 * one, so each kind runs and ends.
 */
class AppLaunchTask(
    val app: PandaApp,
    continuation: Continuation<Unit>?,
    val kind: Int,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(input: Any?) = Unit
}
