package com.free.vpn.proxy.hotspot.ui.qrpay

import android.content.Context
import android.provider.MediaStore
import com.free.vpn.proxy.hotspot.MessageSpec
import com.free.vpn.proxy.hotspot.ui.base.StateAndEventsViewModel

/** View model of the QR payment screen: the messages the screen shows ([MessageSpec]). */
class ShowQrVM : StateAndEventsViewModel<Unit, MessageSpec>({ }) {

    /** Deletes the saved QR image [name].png in DCIM/QR_CODES, if there is one, before it is saved again. */
    fun deleteIfFileExist(context: Context, name: String) {
        context.contentResolver.delete(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            "${MediaStore.Images.Media.DISPLAY_NAME} = ? AND ${MediaStore.Images.Media.RELATIVE_PATH} = ?",
            arrayOf("$name.png", "DCIM/QR_CODES/"),
        )
    }
}
