package com.free.vpn.proxy.hotspot

import android.graphics.Bitmap

import com.google.zxing.BarcodeFormat
import com.journeyapps.barcodescanner.BarcodeEncoder

/** Draws the QR code of a link, as the share dialog shows it. */
object QrCodeEncoder {
    private const val SIZE = 512

    fun encodeBitmap(link: String): Bitmap = BarcodeEncoder().encodeBitmap(link, BarcodeFormat.QR_CODE, SIZE, SIZE)
}
