package com.free.vpn.proxy.hotspot

import android.app.Activity
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.ViewGroup
import android.widget.ImageView
import coil.request.ImageRequest
import com.free.vpn.proxy.hotspot.app.PandaApp
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ImagesAndQrTest {
    @Test
    fun shareQrCodeDecodesBackToTheLink() {
        val link = "https://example.com/invite?code=AB12"
        val bitmap = QrCodeEncoder.encodeBitmap(link)
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val source = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
        assertEquals(link, QRCodeReader().decode(BinaryBitmap(HybridBinarizer(source))).text)
    }

    /** The image loader that the app's start (AppStartupTask) publishes puts a local picture into a view. */
    @Test
    fun imageLoaderDeliversALocalBitmapIntoAView() {
        val app = RuntimeEnvironment.getApplication() as PandaApp
        val imageLoader = AppLogger.imageLoader!!
        val file = File(app.cacheDir, "flag.png")
        ImageIO.write(BufferedImage(24, 16, BufferedImage.TYPE_INT_ARGB), "png", file)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = ImageView(activity)
        activity.setContentView(view, ViewGroup.LayoutParams(48, 32))
        shadowOf(Looper.getMainLooper()).idle()
        imageLoader.enqueue(ImageRequest.Builder(app).data(file).target(view).build())
        val deadline = System.currentTimeMillis() + 10_000
        while (view.drawable == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        val drawable = view.drawable as BitmapDrawable
        assertNotNull(drawable.bitmap)
        assertEquals(24, drawable.bitmap.width)
        assertEquals(16, drawable.bitmap.height)
    }
}
