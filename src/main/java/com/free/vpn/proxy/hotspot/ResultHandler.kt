package com.free.vpn.proxy.hotspot

import android.os.Bundle
import androidx.activity.result.ActivityResultCallback

/**
 * A result callback chosen by [kind]. Kind 8 ([first] the fragment, [second] its ActivityHost)
 * hands the result of an external payment app to the callback that the payment library
 * registered with the host. (Kinds 2 and 20 are built by ApiResponseConverter and TaskDispatcher.)
 */
class ResultHandler(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
) : ActivityResultCallback<Bundle> {
    @Suppress("UNCHECKED_CAST")
    override fun onActivityResult(result: Bundle) {
        val host = second as ActivityHost
        (host.resultCallback as ((Bundle) -> Unit)?)?.invoke(result)
    }
}
