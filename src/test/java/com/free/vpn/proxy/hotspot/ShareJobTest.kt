package com.free.vpn.proxy.hotspot

import android.content.ClipboardManager
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import com.free.vpn.proxy.hotspot.app.appContainer
import com.free.vpn.proxy.hotspot.app.instance
import com.free.vpn.proxy.hotspot.data.remote.AccountRepository
import com.free.vpn.proxy.hotspot.ui.components.dialog.ShareCodeDialog
import com.free.vpn.proxy.hotspot.ui.main.MainActivity
import com.free.vpn.proxy.hotspot.ui.main.share.ShareFragment
import com.free.vpn.proxy.hotspot.ui.main.share.ShareQrDialog
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.lanvenor.vpn.oxy.dot.hot.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.account.AccountServer

/** The share screen in the started app: the invite code, copy, the share sheet and the QR. */
@RunWith(RobolectricTestRunner::class)
class ShareJobTest {
    private val app = RuntimeEnvironment.getApplication()
    private val server = AccountServer.start()

    @After
    fun tearDown() = server.stop()

    private fun idleUntil(done: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
    }

    @Test
    fun theShareScreenShowsCopiesSharesAndDrawsTheInviteCode() {
        AccountRepository.setApiUrls(listOf(server.url))
        AccountRepository.signUpEmail("user@mail.example", "secret1", null).blockingGet()
        val settings = app.appContainer.appSettings.instance<AppSettings>() as AccountRepository2
        settings.saveLoginResponse(AccountRepository.getTokenEmail("user@mail.example", "secret1").blockingGet(), AttributionSource.UNDEFINED)
        val code = settings.account!!.user!!.promoCode!!.code!!
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val activity = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get()
        idleUntil { true }
        fun screen(): Fragment? =
            activity.supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.primaryNavigationFragment

        // The drawer's share entry (SupportHelper.openShare) still sends the store link: the screen is
        // opened at its destination in the graph.
        activity.findNavController(R.id.world).navigate(R.id.shareFragment)
        idleUntil { screen() is ShareFragment }
        val share = screen() as ShareFragment
        idleUntil { share.view?.findViewById<TextView>(R.id.section3_text)?.isShown == true }
        val page = share.requireView()
        assertTrue(page.findViewById<TextView>(R.id.section3_text)!!.text.toString().endsWith(code))

        page.findViewById<TextView>(R.id.copy)!!.performClick()
        val clipboard = app.getSystemService(ClipboardManager::class.java)!!
        assertEquals(code, clipboard.primaryClip!!.getItemAt(0).text.toString())

        page.findViewById<TextView>(R.id.btn_share_now)!!.performClick()
        idleUntil { share.childFragmentManager.findFragmentByTag("ShareCodeDialog") != null }
        val dialog = share.childFragmentManager.findFragmentByTag("ShareCodeDialog") as ShareCodeDialog
        val invitation = dialog.requireView().findViewById<TextView>(R.id.invitation_text)!!.text.toString()
        assertEquals(app.getString(R.string.invitation_text, code), invitation)
        dialog.requireView().findViewById<TextView>(R.id.btn_share)!!.performClick()
        idleUntil { true }
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
            .getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals(invitation, send.getStringExtra(Intent.EXTRA_TEXT))

        ShareQrDialog(invitation).show(share.childFragmentManager, "ShareQrDialog")
        idleUntil { share.childFragmentManager.findFragmentByTag("ShareQrDialog")?.view
            ?.findViewById<ImageView>(R.id.img_qr)?.drawable is BitmapDrawable }
        val qr = share.childFragmentManager.findFragmentByTag("ShareQrDialog")!!.requireView()
        val bitmap = (qr.findViewById<ImageView>(R.id.img_qr)!!.drawable as BitmapDrawable).bitmap
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val read = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels))))
        assertEquals(invitation, read.text)
    }
}
