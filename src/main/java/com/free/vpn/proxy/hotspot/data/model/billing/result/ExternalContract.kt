package com.free.vpn.proxy.hotspot.data.model.billing.result

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContract

/**
 * Opens a payment link in the app that handles it (the pay method's own app or a browser); the
 * result is the extras that app returns, empty when it returns none.
 */
class ExternalContract : ActivityResultContract<String, Bundle>() {
    override fun createIntent(context: Context, input: String): Intent =
        Intent(Intent.ACTION_VIEW, Uri.parse(input))

    override fun parseResult(resultCode: Int, intent: Intent?): Bundle = intent?.extras ?: Bundle()
}
