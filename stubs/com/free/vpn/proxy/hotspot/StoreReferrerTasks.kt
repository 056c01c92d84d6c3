// Stand-ins for the attribution SDK's referrer readers of the other app stores, which
// PlayReferrerCoroutine's indexes 1 to 4 run: those stores' referrer SDKs are not served, and as on a
// device without those stores, each finds no referrer.
package com.free.vpn.proxy.hotspot

import android.content.Context
import kotlinx.coroutines.CoroutineScope

class ContextLoadTask(val context: Context) : suspend (CoroutineScope) -> InstallReferrerResult? {
    override suspend fun invoke(scope: CoroutineScope): InstallReferrerResult? = null
}

class IndexedContextTask(val context: Context, val index: Int) : suspend (CoroutineScope) -> InstallReferrerResult? {
    override suspend fun invoke(scope: CoroutineScope): InstallReferrerResult? = null
}

class ContextQueryTask(val context: Context) : suspend (CoroutineScope) -> InstallReferrerResult? {
    override suspend fun invoke(scope: CoroutineScope): InstallReferrerResult? = null
}

class ContextFetchTask(val context: Context) : suspend (CoroutineScope) -> InstallReferrerResult? {
    override suspend fun invoke(scope: CoroutineScope): InstallReferrerResult? = null
}
