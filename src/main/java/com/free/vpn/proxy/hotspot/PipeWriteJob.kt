/*
 * Groups standalone suspend helpers that share no state. One writes a parcelled byte buffer to a
 * file descriptor and then closes both descriptors and cancels the scope. One sets or removes a
 * preference and applies the result. One encodes text into a QR bitmap and passes it to a
 * callback. One saves a bitmap as a PNG. The QR helpers report success and failure as events
 * emitted on the view model rather than by returning values.
 */
package com.free.vpn.proxy.hotspot

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.lifecycleScope
import com.free.vpn.proxy.hotspot.ui.qrpay.ShowQrFragment
import com.free.vpn.proxy.hotspot.ui.qrpay.ShowQrVM
import com.lanvenor.vpn.oxy.dot.hot.R
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class PipeWriteJob {
    suspend fun writeToPipe(
        readFd: ParcelFileDescriptor,
        writeFd: ParcelFileDescriptor,
        scope: CoroutineScope,
        parcelable: ByteBufferParcelable
    ) {
        val file = FileOutputStream(readFd.fileDescriptor)
        val channel = file.channel

        // use closes the channel even if the write throws. The descriptors are closed and the
        // scope cancelled whether or not the write succeeds.
        try {
            channel.use {
                channel.write(parcelable.byteBuffer)
            }
        } finally {
            readFd.close()
            writeFd.close()
            scope.cancel()
        }
    }

    suspend fun updatePreference(
        key: Preferences.Key<Any>,
        value: Any?,
        preferences: MutablePreferences,
        dataStorePreferences: StringPref
    ) {
        // A null value deletes the key instead of storing it, so a caller clears a setting by
        // passing null.
        if (value != null) {
            preferences[key] = value
        } else {
            preferences.remove(key)
        }
        // The store takes the new settings for both set and remove.
        StringPref.applyPreferences(dataStorePreferences, preferences)
    }

    suspend fun loadQrBitmap(
        text: String,
        fragment: ShowQrFragment,
        function: Function1<Bitmap, Unit>
    ) {
        // Any exception from encoding becomes null. Bad input then produces the invalid-QR message
        // rather than escaping this method.
        val bmp = runCatching {
            QrCodeEncoder.encodeBitmap(text)
        }.getOrNull()
        if (bmp == null) {
            fragment.vm.emitEvent(MessageResError(R.string.transfer_invalid_qr))
        } else {
            // The callback runs on the fragment's lifecycle scope, which can outlive the fragment's
            // view (ShowQrFragment.showBitmap drops a code whose view is gone).
            fragment.lifecycleScope.launch(block = MultiCaseSuspendLambda(function, bmp, null, 20) as suspend CoroutineScope.() -> Unit)
        }
    }

    suspend fun saveQrCode(vm: ShowQrVM, context: Context, name: String, bitmap: Bitmap) {
        var stream: OutputStream? = null
        var isCompressed = false

        // On Android 10 and above, the image goes through MediaStore into DCIM/QR_CODES after any
        // entry with the same name is removed. Below that, it goes into the app's own external
        // DCIM folder, and an existing file with the same name is replaced.
        try {
            // Android 10 and above
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                vm.deleteIfFileExist(context, name)
                val contentValues = ContentValues().apply {
                    put(MediaStore.Images.Media.DISPLAY_NAME, "${name}.png")
                    put(MediaStore.Images.Media.MIME_TYPE, "image/png")
                    put(MediaStore.Images.Media.RELATIVE_PATH, "DCIM/QR_CODES")
                }

                // When insert returns null, the stream stays null and nothing is written. No event
                // is emitted in that case, neither success nor error.
                val uri = context.contentResolver?.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
                if (uri != null) {
                    stream = context.contentResolver?.openOutputStream(uri, "rw")
                }
            } else {
                val folder = context.getExternalFilesDir(Environment.DIRECTORY_DCIM)
                val dir = folder?.let {
                    File("${it.absolutePath}/QR_CODES")
                }
                if (dir != null && !dir.exists()) {
                    // A failed mkdir is ignored here. Opening the FileOutputStream below then
                    // throws, which lands in the catch and emits the save-failed event.
                    runCatching {
                        dir.mkdir()
                    }
                }

                val file = dir?.let {
                    File(it.absolutePath, "${name}.png")
                }

                if (file?.exists() == true) {
                    file.delete()
                }
                stream = file?.let { FileOutputStream(it) }
            }

            if (stream != null) {
                // Quality 100 has no effect for lossless PNG. When compress fails it returns
                // false, which skips both success events.
                isCompressed = bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
            }

            stream?.flush()
        } catch (e: Exception) {
            isCompressed = false
            e.printStackTrace()
            vm.emitEvent(MessageResError(R.string.transfer_save_qr_failed))
        } finally {
            // If flush throws after a successful compress, only the error event is emitted.
            if (isCompressed) {
                vm.emitEvent(StatusEvent)
                vm.emitEvent(ResourceMessage())
            }
        }
        // The stream is also closed after an exception, because the catch handles every Exception.
        // An exception thrown by close itself reaches the caller.
        stream?.close()
    }
}
