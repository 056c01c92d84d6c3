package com.free.vpn.proxy.hotspot

import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import kotlinx.coroutines.CompletableDeferred

/**
 * The Play Store install-referrer connection's listener (kind 9, PlayReferrerCoroutine): once the
 * connection is set up it completes [deferred] with the referrer details and closes [client]; a
 * refused or lost connection completes it with the failure, which PlayReferrerCoroutine logs.
 */
class ConfigHolder(
    val kind: Int,
    val deferred: CompletableDeferred<InstallReferrerResult>,
    val client: InstallReferrerClient,
) : InstallReferrerStateListener {
    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        try {
            if (responseCode != InstallReferrerClient.InstallReferrerResponse.OK) {
                deferred.completeExceptionally(IllegalStateException("Install referrer response $responseCode"))
                return
            }
            val details = client.installReferrer
            // Play reports no click-through flag.
            deferred.complete(InstallReferrerResult("PlayStore", details.installBeginTimestampSeconds, details.installReferrer,
                details.referrerClickTimestampSeconds, details.installBeginTimestampServerSeconds,
                details.referrerClickTimestampServerSeconds, false))
        } catch (exception: Exception) {
            deferred.completeExceptionally(exception)
        } finally {
            client.endConnection()
        }
    }

    override fun onInstallReferrerServiceDisconnected() {
        deferred.completeExceptionally(IllegalStateException("Install referrer service disconnected"))
    }
}
