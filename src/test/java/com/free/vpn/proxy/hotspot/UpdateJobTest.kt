package com.free.vpn.proxy.hotspot

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.free.vpn.proxy.hotspot.app.PandaApp
import com.free.vpn.proxy.hotspot.app.appContainer
import com.free.vpn.proxy.hotspot.app.instance
import com.free.vpn.proxy.hotspot.domain.feature.updates.UpdateSyncWorker
import com.free.vpn.proxy.hotspot.ui.components.dialog.update.UpdateDialog
import com.free.vpn.proxy.hotspot.ui.main.MainActivity
import com.free.vpn.proxy.hotspot.ui.main.update.UpdateFragment
import com.google.common.util.concurrent.Futures
import com.lanvenor.vpn.oxy.dot.hot.R
import java.io.File
import java.util.UUID
import java.util.concurrent.Executor
import kotlinx.coroutines.asCoroutineDispatcher
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.config.AppConfigServer

/** Runs one worker as WorkManager would, built by the started app's own worker factory. */
fun runWorker(app: Context, worker: Class<out ListenableWorker>, input: Data = Data.EMPTY): ListenableWorker.Result {
    val direct = Executor { it.run() }
    val factory = (app as PandaApp).workManagerConfiguration.workerFactory
    val params = WorkerParameters(
        UUID.randomUUID(), input, listOf(worker.name), WorkerParameters.RuntimeExtras(), 0, 0,
        direct, direct.asCoroutineDispatcher(), WorkManagerTaskExecutor(direct), factory,
        { _, _, _ -> Futures.immediateFuture(null) }, { _, _, _ -> Futures.immediateFuture(null) },
    )
    val result = factory.createWorkerWithDefaultFallback(app, worker.name, params)!!.startWork()
    // The main looper keeps running while the worker works (steps may hand results to it).
    while (!result.isDone) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
    return result.get()
}

/**
 * The self-update from the start: the update check the start enqueues finds a newer version on the
 * config replacement, downloads its APK, posts the notification, whose tap opens the app on the
 * update dialog, and the dialog's button starts the installer.
 */
@RunWith(RobolectricTestRunner::class)
class UpdateJobTest {
    private val app = RuntimeEnvironment.getApplication()
    private val apk = javaClass.getResource("/update/upd.apk")!!.readBytes() // versionCode 287
    private val apkFile = File(app.filesDir, "upd.apk")

    private fun configServer(versionCode: Int): AppConfigServer {
        val documents = mutableMapOf<String, String>()
        return AppConfigServer.start(documents, files = mapOf("/upd.apk" to apk)).also {
            documents["updateConfig"] = """{"versionCode":$versionCode,"link":"${it.url}upd.apk","title":"New version","displayVersion":"2.8.7","description":"Faster"}"""
        }
    }

    private fun pointConfigAt(vararg urls: String) =
        app.appContainer.settingsStore.instance<SettingsStore3>().configApiUrlsPref.set(urls.toList(), SettingsStore3::configApiUrls)

    private fun notifications() =
        shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    @Test
    fun aNewerVersionIsDownloadedAnnouncedAndInstalledFromTheDialog() {
        val check = WorkManager.getInstance(app).getWorkInfosForUniqueWork(app.packageName + ".upd.check").get()
        assertTrue("the start enqueues the update check", check.any { UpdateSyncWorker::class.java.name in it.tags })
        val server = configServer(287)
        try {
            pointConfigAt(server.url)
            assertEquals(ListenableWorker.Result.success(), runWorker(app, UpdateSyncWorker::class.java))
        } finally {
            server.stop()
        }
        assertArrayEquals(apk, apkFile.readBytes())
        // Opened from the icon, the main screen shows the downloaded update (VpnVM's UpdateAvailableEvent).
        val fromIcon = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { shadowOf(Looper.getMainLooper()).idle() }
        assertTrue(fromIcon.supportFragmentManager.findFragmentByTag("UpdateDialog") is UpdateDialog)
        val notification = notifications().single()
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertTrue(tap.getBooleanExtra("update", false))

        val activity = Robolectric.buildActivity(MainActivity::class.java, tap).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("UpdateDialog") as UpdateDialog
        assertEquals(1, activity.supportFragmentManager.fragments.count { it is UpdateDialog })
        val view = dialog.requireView()
        assertEquals("New version", view.findViewById<android.widget.TextView>(R.id.title)!!.text.toString())
        view.findViewById<android.view.View>(R.id.btn_ok)!!.performClick()
        val installer = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, installer.action)
        assertEquals("content://${app.packageName}.provider/update/upd.apk", installer.data.toString())

        // The drawer's update entry, shown once the update is downloaded, opens the update screen.
        activity.tapInDrawer(activity.vb.drawer.btnUpdate)
        shadowOf(Looper.getMainLooper()).idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.world)!!
        assertTrue(host.childFragmentManager.primaryNavigationFragment is UpdateFragment)
    }

    @Test
    fun anEqualVersionIsNeitherDownloadedNorAnnounced() {
        val server = configServer(286) // the app's own version code
        try {
            pointConfigAt(server.url)
            assertEquals(ListenableWorker.Result.failure(), runWorker(app, UpdateSyncWorker::class.java))
            // The config is stored, but nothing is fetched or shown.
            assertEquals(286, app.appContainer.settingsStore.instance<SettingsStore3>().updateConfig?.versionCode)
        } finally {
            server.stop()
        }
        assertFalse(apkFile.exists())
        assertTrue(notifications().isEmpty())
    }
}
