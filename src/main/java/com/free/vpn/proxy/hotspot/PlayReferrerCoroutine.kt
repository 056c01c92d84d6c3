/*
 * Runs a suspending task chosen by index. Indices 0 to 4 switch to Dispatchers.Default and run a
 * context-based task, and index 0 does this by rerunning this class with index 5. Every other
 * index reads the Play Store install referrer. It connects an InstallReferrerClient, hands a
 * ConfigHolder listener the deferred result, and suspends until that listener completes it.
 */
package com.free.vpn.proxy.hotspot

import android.content.Context
import com.android.installreferrer.api.InstallReferrerClient
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PlayReferrerCoroutine(
    val context: Context,
    val index: Int,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = when (index) {
        0 -> withContext(Dispatchers.Default, PlayReferrerCoroutine(context, 5))
        1 -> withContext(Dispatchers.Default, ContextLoadTask(context))
        2 -> withContext(Dispatchers.Default, IndexedContextTask(context, 2))
        3 -> withContext(Dispatchers.Default, ContextQueryTask(context))
        4 -> withContext(Dispatchers.Default, ContextFetchTask(context))
        // Any other index reads the Play Store install referrer details.
        else -> {
            try {
                // Await has no timeout, so the coroutine stays suspended until ConfigHolder
                // completes this deferred.
                val continuation = CompletableDeferred<InstallReferrerResult>()
                val installReferrerClient =
                    InstallReferrerClient.newBuilder(context.applicationContext)
                        .build()
                installReferrerClient.startConnection(
                    ConfigHolder(
                        9,
                        continuation,
                        installReferrerClient
                    )
                )
                continuation.await()
            } catch (exception: Exception) {
                AppLogger.log("Caught getGooglePlayStoreReferrerDetails exception: $exception")
                null
            }
        }
    }
}
