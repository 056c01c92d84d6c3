package com.free.vpn.proxy.hotspot

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import com.lanvenor.vpn.oxy.dot.hot.R
import com.free.vpn.proxy.hotspot.app.PandaApp
import com.free.vpn.proxy.hotspot.domain.storage.database.AppDatabase
import com.free.vpn.proxy.hotspot.ui.main.MainActivity
import com.free.vpn.proxy.hotspot.ui.websites.WebsitesDialog
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The websites dialog on the started app, shown the way the main screen shows it: a typed site is added to the websites table and listed. */
@RunWith(RobolectricTestRunner::class)
class WebsitesJobTest {

    @Test
    fun addingASiteStoresItInTheWebsitesTable() {
        val app = RuntimeEnvironment.getApplication() as PandaApp
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val activity = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val dialog = WebsitesDialog()
        dialog.show(activity.supportFragmentManager, "WebsitesDialog")
        shadowOf(Looper.getMainLooper()).idle()
        dialog.vb.input.setText("example.org")
        dialog.vb.btnAdd.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val dao = (app.container.appDatabase.get() as AppDatabase).getWebSitesDao()
        val urls = runBlocking { dao.getWebSites().first() }.map { it.url }
        assertEquals(listOf("example.org"), urls)

        val list = dialog.vb.sitesList
        for (i in 0 until 50) {
            if ((list.adapter?.itemCount ?: 0) > 0) break
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        assertEquals("example.org", list.getChildAt(0)!!.findViewById<TextView>(R.id.site_title)!!.text.toString())
    }
}
