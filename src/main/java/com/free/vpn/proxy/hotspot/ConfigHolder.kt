package com.free.vpn.proxy.hotspot

import android.content.Intent
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import kotlinx.coroutines.CompletableDeferred

/**
 * The Play Store install-referrer connection's listener (kind 9, PlayReferrerCoroutine): once the
 * connection is set up it completes [deferred] with the referrer details and closes [client]; a
 * refused or lost connection completes it with the failure, which PlayReferrerCoroutine logs.
 * Kind 8 is the media picker's set-up over a [context] (MediaManager, CaptureIntentBuilder).
 */
class ConfigHolder(
    val kind: Int,
    val deferred: CompletableDeferred<InstallReferrerResult>?,
    val client: InstallReferrerClient?,
) : InstallReferrerStateListener {
    @JvmField var context: Any? = null

    constructor(context: Any, kind: Int) : this(kind, null, null) {
        this.context = context
    }

    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        val deferred = deferred!!
        val client = client!!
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
        deferred!!.completeExceptionally(IllegalStateException("Install referrer service disconnected"))
    }

    companion object {
        /** A picker of openable content: of the given MIME types when any are given, one item or several. */
        @JvmStatic
        fun createPickerIntent(types: List<*>, allowMultiple: Boolean): Intent =
            Intent(Intent.ACTION_GET_CONTENT).apply {
                type = "*/*"
                addCategory(Intent.CATEGORY_OPENABLE)
                if (types.isNotEmpty()) putExtra(Intent.EXTRA_MIME_TYPES, types.map { it.toString() }.toTypedArray())
                putExtra(Intent.EXTRA_ALLOW_MULTIPLE, allowMultiple)
            }
    }
}
