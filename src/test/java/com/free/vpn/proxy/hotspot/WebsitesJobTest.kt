package com.free.vpn.proxy.hotspot

import android.content.Intent
import android.os.Looper
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import com.lanvenor.vpn.oxy.dot.hot.R
import com.free.vpn.proxy.hotspot.app.PandaApp
import com.free.vpn.proxy.hotspot.domain.storage.database.AppDatabase
import com.free.vpn.proxy.hotspot.ui.main.MainActivity
import com.free.vpn.proxy.hotspot.ui.websites.WebsitesDialog
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The websites dialog from the started app's main screen (its websites shortcut): the "add a site"
 * tile opens the input row, a typed site is added to the websites table and listed; a tap opens it, a long press edits its address, then deletes it.
 */
@RunWith(RobolectricTestRunner::class)
class WebsitesJobTest {

    @Test
    fun mainScreenShortcutOpensWebsitesWhereASiteIsAddedEditedOpenedAndDeleted() {
        val app = RuntimeEnvironment.getApplication() as PandaApp
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val activity = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val host = activity.supportFragmentManager.primaryNavigationFragment!!
        host.requireView().findViewById<TextView>(R.id.btn_websites)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = host.childFragmentManager.findFragmentByTag("WebsitesDialog") as WebsitesDialog
        val list = dialog.vb.sitesList
        fun row(index: Int): android.view.View {
            for (i in 0 until 50) {
                list.measure(0, 0); list.layout(0, 0, 1080, 1920)
                if (list.childCount > index) break
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idle()
            }
            return list.getChildAt(index)!!
        }
        row(0).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals(1f, dialog.vb.input.alpha)
        dialog.vb.input.setText("example.org")
        dialog.vb.btnAdd.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val dao = (app.container.appDatabase.get() as AppDatabase).getWebSitesDao()
        fun urls() = runBlocking { dao.getWebSites().first() }.map { it.url }
        fun waitFor(expected: List<String>) {
            for (i in 0 until 100) {
                if (urls() == expected) break
                Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle()
            }
            assertEquals(expected, urls())
        }
        waitFor(listOf("example.org"))
        for (i in 0 until 100) {
            if (list.adapter!!.itemCount > 1) break
            Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals("example.org", row(1).findViewById<TextView>(R.id.site_title)!!.text.toString())

        row(1).performLongClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val address = row(1).findViewById<EditText>(R.id.site_title)!!
        assertTrue(address.isEnabled)
        address.setText("example.com")
        address.onEditorAction(EditorInfo.IME_ACTION_DONE)
        waitFor(listOf("example.com"))
        for (i in 0 until 100) {
            if (row(1).findViewById<TextView>(R.id.site_title)!!.text.toString() == "example.com") break
            Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle()
        }
        row(1).performClick()
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to "example.com", opened.action to opened.dataString)

        row(1).performLongClick()
        shadowOf(Looper.getMainLooper()).idle()
        row(1).findViewById<TextView>(R.id.btn_delete)!!.performClick()
        waitFor(emptyList())
    }
}
