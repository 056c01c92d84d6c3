package com.free.vpn.proxy.hotspot

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.free.vpn.proxy.hotspot.app.PandaApp
import com.free.vpn.proxy.hotspot.ui.main.MainActivity
import com.free.vpn.proxy.hotspot.ui.main.vpn.VpnFragment
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import android.os.Looper
import com.free.vpn.proxy.hotspot.app.appContainer
import com.free.vpn.proxy.hotspot.app.instance
import kotlinx.coroutines.runBlocking
import org.junit.After

/**
 * The start as a tap on the icon makes it: Robolectric creates the app (PandaApp from the manifest, as
 * StubServersApp: the stub servers run on localhost and the app's URL settings point at them before its
 * full start runs), then the launcher intent starts MainActivity. Prints the texts on screen and writes a picture of the window to target/start.png (README's start command runs this test).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = StubServersApp::class)
class AppStartTest {

    @After
    fun stopServers() = (RuntimeEnvironment.getApplication() as StubServersApp).stopServers()

    @Test
    fun theIconStartsTheMainVpnScreenWithDrawerAndToolbar() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is PandaApp)
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val activity = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val settings = app.appContainer.appSettings.instance<AccountRepository2>()
        val local = app.appContainer.serversLocalRepository.instance<DataRepository>()
        // The start's loads from the stub servers: the device's session, the servers list into Room, the app config.
        StubServersApp.idleUntil {
            settings.getString("nekot_tnuocca").isNotEmpty() && runBlocking { local.getLocalServers() }.isNotEmpty() &&
                AppPrefs.getAccountWebUrl().isNotEmpty()
        }
        // The device that never signed up keeps its session, not an account (it is not signed in).
        assertTrue(settings.getString("nekot_tnuocca").isNotEmpty())
        assertEquals(null, settings.getAccount())
        assertEquals(listOf("Berlin", "Frankfurt", "New York", "Osaka", "Tokyo"), runBlocking { local.getLocalServers() }.map { it.city }.sorted())
        assertEquals("https://account.example/", AppPrefs.getAccountWebUrl())

        val screen = activity.supportFragmentManager.primaryNavigationFragment
            ?.childFragmentManager?.primaryNavigationFragment
        assertTrue("main screen: $screen", screen is VpnFragment)
        assertNotNull(activity.drawerLayout)
        assertTrue(activity.vb.toolbar.root.isShown)

        val root = activity.window.decorView
        val texts = mutableListOf<String>()
        fun collect(v: View) {
            if (v is TextView && v.isShown && v.text.isNotBlank()) texts += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i))
        }
        collect(root)
        println("Texts on screen:\n" + texts.joinToString("\n") { "  $it" })
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val out = File("target/start.png").apply { parentFile?.mkdirs() }
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Window picture: ${out.absolutePath}")
    }
}
