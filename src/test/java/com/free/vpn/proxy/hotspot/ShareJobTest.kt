package com.free.vpn.proxy.hotspot

import android.content.ClipboardManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import android.widget.TextView
import com.free.vpn.proxy.hotspot.StubServersApp.Companion.idleUntil
import com.free.vpn.proxy.hotspot.app.appContainer
import com.free.vpn.proxy.hotspot.app.instance
import com.free.vpn.proxy.hotspot.data.remote.AccountRepository
import com.free.vpn.proxy.hotspot.ui.components.dialog.ShareCodeDialog
import com.free.vpn.proxy.hotspot.ui.main.MainActivity
import com.free.vpn.proxy.hotspot.ui.main.share.ShareFragment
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
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import zendesk.classic.messaging.MessagingActivity

/** The share screen in the started app: the invite code, copy, the share sheet and the QR. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StubServersApp::class)
class ShareJobTest {
    private val app = RuntimeEnvironment.getApplication() as StubServersApp

    @After
    fun tearDown() = app.stopServers()

    /** Starts the app, then signs up and in with the account stand-in, [type] as the invite code's type. */
    private fun startSignedIn(type: String): MainActivity {
        val activity = app.launch()
        AccountRepository.signUpEmail("user@mail.example", "secret1", null).blockingGet()
        val settings = app.appContainer.appSettings.instance<AppSettings>() as AccountRepository2
        settings.saveLoginResponse(AccountRepository.getTokenEmail("user@mail.example", "secret1").blockingGet(), AttributionSource.UNDEFINED)
        val account = settings.account!!
        settings.saveAccount(account.copy(user = account.user!!.copy(promoCode = account.user!!.promoCode!!.copy(type = type))))
        // The invite link as the app config brings it (ConfigSyncer stores each part under its name).
        AppPrefs.prefs.edit().putString("invite_link", "https://invite.example/?code=").apply()
        return activity
    }

    private fun MainActivity.openShareFromDrawer(): ShareFragment {
        drawerWrapper.binding.btnShare.performClick()
        idleUntil { screen() is ShareFragment }
        val share = screen() as ShareFragment
        idleUntil { share.view?.findViewById<TextView>(R.id.section3_text)?.isShown == true }
        return share
    }

    private fun decode(bitmap: Bitmap): String {
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        return QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels)))).text
    }

    @Test
    fun theDrawersShareOpensTheScreenThatShowsCopiesSharesAndDrawsTheInviteLink() {
        val activity = startSignedIn("share")
        val code = (app.appContainer.appSettings.instance<AppSettings>() as AccountRepository2).account!!.user!!.promoCode!!.code!!
        val share = activity.openShareFromDrawer()
        val page = share.requireView()
        assertTrue(page.findViewById<TextView>(R.id.section3_text)!!.text.toString().endsWith(code))

        page.findViewById<TextView>(R.id.copy)!!.performClick()
        val clipboard = app.getSystemService(ClipboardManager::class.java)!!
        assertEquals(code, clipboard.primaryClip!!.getItemAt(0).text.toString())

        page.findViewById<TextView>(R.id.btn_share_now)!!.performClick()
        idleUntil { share.childFragmentManager.findFragmentByTag("ShareCodeDialog") != null }
        val dialog = share.childFragmentManager.findFragmentByTag("ShareCodeDialog") as ShareCodeDialog
        val link = "https://invite.example/?code=$code"
        val invitation = dialog.requireView().findViewById<TextView>(R.id.invitation_text)!!.text.toString()
        assertEquals(app.getString(R.string.invitation_text, code) + "\n" + link, invitation)
        dialog.requireView().findViewById<TextView>(R.id.btn_share)!!.performClick()
        idleUntil { true }
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // One chooser, holding the text itself.
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals(invitation, send.getStringExtra(Intent.EXTRA_TEXT))

        // The invite dialog again, its QR button: the QR dialog draws the link.
        page.findViewById<TextView>(R.id.btn_share_now)!!.performClick()
        idleUntil { share.childFragmentManager.findFragmentByTag("ShareCodeDialog")?.view != null }
        (share.childFragmentManager.findFragmentByTag("ShareCodeDialog") as ShareCodeDialog)
            .requireView().findViewById<TextView>(R.id.btn_qr)!!.performClick()
        idleUntil { share.childFragmentManager.findFragmentByTag("ShareQrDialog")?.view
            ?.findViewById<ImageView>(R.id.img_qr)?.drawable is BitmapDrawable }
        val qr = share.childFragmentManager.findFragmentByTag("ShareQrDialog")!!.requireView()
        assertEquals(link, decode((qr.findViewById<ImageView>(R.id.img_qr)!!.drawable as BitmapDrawable).bitmap))

        // Turned while it shows, the app rebuilds the dialog, which draws the same link.
        val turned = app.launched.recreate().get()
        idleUntil { (turned.screen() as? ShareFragment)?.childFragmentManager?.findFragmentByTag("ShareQrDialog")?.view
            ?.findViewById<ImageView>(R.id.img_qr)?.drawable is BitmapDrawable }
        val again = (turned.screen() as ShareFragment).childFragmentManager.findFragmentByTag("ShareQrDialog")!!.requireView()
        assertEquals(link, decode((again.findViewById<ImageView>(R.id.img_qr)!!.drawable as BitmapDrawable).bitmap))
    }

    @Test
    fun theAffiliateTabReachesSupportWithItsTag() {
        val share = startSignedIn("affiliate").openShareFromDrawer()
        // An affiliate opens on the affiliate page: its button goes to the support chat.
        val pager = share.requireView().findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.pager)!!
        assertEquals(1, pager.currentItem)
        val pages = pager.getChildAt(0) as androidx.recyclerview.widget.RecyclerView
        pages.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<TextView>(R.id.btn_share_now)!!.performClick()
        val chat = shadowOf(share.requireActivity()).nextStartedActivity
        assertEquals(MessagingActivity::class.java.name, chat.component!!.className)
        assertEquals(listOf("affiliate_interested"), chat.getStringArrayExtra("tags")!!.toList())
    }

    @Test
    fun aTapOnTheLockedAffiliateTabThenLeavingTheScreenDoesNotCrash() {
        val activity = startSignedIn("share")
        val share = activity.openShareFromDrawer()
        share.requireView().findViewById<android.view.View>(R.id.affiliate_tab)!!.performClick()
        activity.drawerWrapper.binding.btnMain.performClick()
        idleUntil { share.view == null }
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        assertTrue(activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager
            .primaryNavigationFragment is com.free.vpn.proxy.hotspot.ui.main.vpn.VpnFragment)
    }
}
