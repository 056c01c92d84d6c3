package com.free.vpn.proxy.hotspot

/** The QR payment screen's event that its QR code was saved ([PipeWriteJob.saveQrCode]), before the saved message. */
object StatusEvent : MessageSpec
