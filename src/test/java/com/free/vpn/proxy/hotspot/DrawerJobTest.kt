package com.free.vpn.proxy.hotspot

import android.content.ClipboardManager
import android.content.Intent
import androidx.core.view.GravityCompat
import com.free.vpn.proxy.hotspot.StubServersApp.Companion.idleUntil
import com.free.vpn.proxy.hotspot.ui.components.dialog.EmailInfoDialog
import com.lanvenor.vpn.oxy.dot.hot.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The drawer of the started app, opened from the toolbar's menu button: its entries, version and e-mail dialog. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StubServersApp::class)
class DrawerJobTest {
    private val app = RuntimeEnvironment.getApplication() as StubServersApp

    @After
    fun tearDown() = app.stopServers()

    @Test
    fun theDrawerListsItsEntriesOnItsOwnBackgroundShowsTheVersionAndTheEmailDialog() {
        val activity = app.launch()
        tap(activity.vb.toolbar.btnNav)
        activity.drawUntil { activity.drawerLayout!!.isDrawerOpen(GravityCompat.START) }
        val drawer = activity.drawerWrapper.binding
        assertNotNull(drawer.root.background)
        assertEquals(app.packageManager.getPackageInfo(app.packageName, 0).versionName, drawer.appVersion.text.toString())
        assertTrue(drawer.appVersion.text.isNotEmpty())
        // The shown entries stand one under another.
        val tops = listOf(drawer.btnMain, drawer.btnAccount, drawer.btnShare, drawer.btnFaq, drawer.icSettings)
            .onEach { assertTrue("$it", it.isShown) }.map { IntArray(2).also(it::getLocationInWindow)[1] }
        assertEquals(tops.sorted().distinct(), tops)

        // The e-mail icon's dialog: copy, write (a mail to the address) and close.
        tap(drawer.supportLinks.icEmail)
        idleUntil { activity.supportFragmentManager.findFragmentByTag("EmailInfoDialog")?.view != null }
        val dialog = activity.supportFragmentManager.findFragmentByTag("EmailInfoDialog") as EmailInfoDialog
        val address = app.getString(R.string.support_email)
        dialog.requireView().findViewById<android.view.View>(R.id.btn_copy)!!.performClick()
        assertEquals(address, app.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text.toString())
        dialog.requireView().findViewById<android.view.View>(R.id.btn_write)!!.performClick()
        val mail = shadowOf(activity).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:$address", mail.data.toString())
        idleUntil { activity.supportFragmentManager.findFragmentByTag("EmailInfoDialog") == null }
        tap(drawer.supportLinks.icEmail)
        idleUntil { activity.supportFragmentManager.findFragmentByTag("EmailInfoDialog")?.view != null }
        activity.supportFragmentManager.findFragmentByTag("EmailInfoDialog")!!.requireView()
            .findViewById<android.view.View>(R.id.btn_close)!!.performClick()
        idleUntil { activity.supportFragmentManager.findFragmentByTag("EmailInfoDialog") == null }
        assertNull(activity.supportFragmentManager.findFragmentByTag("EmailInfoDialog"))
    }
}
