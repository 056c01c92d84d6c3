package com.free.vpn.proxy.hotspot

import android.content.Context

/** Reads QR codes from images; PipelineCoroutine case 0 loads and decodes an image URL in its [context]. */
class QrCodeScanner(val context: Context)
