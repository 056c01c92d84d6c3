package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.ui.main.MainActivity

/** The support channels whose contact the main activity shows as a QR code. */
enum class SupportChannel {
    Telegram,
    Twitter,
}

/** The drawer's support links: e-mail, Telegram and Twitter. */
object Support {
    fun google(activity: MainActivity) = activity.showEmailDialog()

    fun TELEGRAM(activity: MainActivity) = activity.showSupportQrInfoDialog(SupportChannel.Telegram)

    fun twitter(activity: MainActivity) = activity.showSupportQrInfoDialog(SupportChannel.Twitter)
}
