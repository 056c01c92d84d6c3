/*
 * Detects a downloaded update APK and announces it, as an UpdateUiEvent on updateFlow and, when
 * asked, as a system notification. Construction registers the notification channel on Android 8+,
 * then checks whether upd.apk in filesDir reports the same versionCode as the stored UpdateConfig
 * and, if so, emits the event. showUpdateNotification emits whenever a config and path exist, and
 * with isChecked also posts a notification at most once per 30 minutes, tracked in
 * AppPrefs.updateInfoPrefs.
 */
package com.free.vpn.proxy.hotspot

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.edit
import com.free.vpn.proxy.hotspot.data.model.config.UpdateConfig
import com.free.vpn.proxy.hotspot.data.model.ui.UpdateUiEvent
import com.free.vpn.proxy.hotspot.ui.main.MainActivity
import com.lanvenor.vpn.oxy.dot.hot.R
import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class UpdateNotifier(
    private val context: Context,
    remoteRepository: RemoteRepository2,
    supportProvider: SupportProvider,
    private val settingsStore: SettingsStore3,
) : UpdateChecker {

    /**
     * Background scope used to emit update events without making the caller wait.
     */
    private val scope = CoroutineScope(Dispatchers.IO + Job())
    private val notificationManager = NotificationManagerCompat.from(context)
    /**
     * replay = 1 keeps the latest event, so a screen that starts collecting after the emit still
     * receives UpdateFileAvailable.
     */
    private val updateEvents = MutableSharedFlow<UpdateUiEvent>(replay = 1, extraBufferCapacity = 0)
    val updateFlow = updateEvents.asSharedFlow()

    init {

        // Notification channels exist only from Android 8, and the channel must be registered
        // before showUpdateNotification posts to it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = context.getString(R.string.update_title)
            val updateChannel = NotificationChannel("FastOrange Update", name, NotificationManager.IMPORTANCE_HIGH)
                .apply {
                    description = context.getString(R.string.update_title)
                    enableLights(true)
                    enableVibration(true)
                    vibrationPattern = longArrayOf(100, 50, 100, 50, 100)
                    lockscreenVisibility = Notification.VISIBILITY_PUBLIC
                }
            notificationManager.createNotificationChannel(updateChannel)
        }


        val isUpdateDownloaded = isUpdateDownloaded()
        if (isUpdateDownloaded) {
            showUpdateNotification()
        }
    }

    /**
     * Stored configs with versionCode 286 or lower are treated as absent, which turns off both the
     * event and the notification.
     */
    fun getUpdateConfig(): UpdateConfig? =
        settingsStore.updateConfig?.takeIf { config -> config.versionCode > 286 }


    /**
     * Returns the expected path even when no file exists there; null only when filesDir is
     * unavailable.
     */
    fun getApkFile(): File? {
        val filesDir = context.filesDir ?: return null
        return File("${filesDir.absolutePath}${File.separator}upd.apk")
    }

    fun isUpdateDownloaded(): Boolean {
        val updateConfig = getUpdateConfig() ?: return false
        val apkFile = getApkFile() ?: return false
        // Any exception while reading the archive is logged and treated as no version.
        val versionCode = try {
            if (apkFile.exists()) {
                context.packageManager
                    .getPackageArchiveInfo(apkFile.absolutePath, PackageManager.GET_ACTIVITIES)
                    ?.versionCode
            } else null
        } catch (e: Exception) {
            AppLogger.log(e.toString())
            null
        }
        // A missing or unreadable APK gives null, which never equals the config's code; for
        // example config 300 with APK 300 gives true, with APK 299 false.
        return versionCode == updateConfig.versionCode
    }

    fun showUpdateNotification(isChecked: Boolean = false) {
        val updateConfig = getUpdateConfig()
        val apkFile = getApkFile()
        // This signals the downloaded update whatever isChecked is; the startup call passes false,
        // so it only signals.
        if (updateConfig != null && apkFile != null) {
            scope.launch { updateEvents.emit(UpdateUiEvent.UpdateFileAvailable(updateConfig)) }
        }
        if (isChecked) {
            val updateConfig = getUpdateConfig() ?: return
            // -1 means no notification has been posted yet.
            val lastNotifiedAt = AppPrefs.updateInfoPrefs
                .getLong("update_notif_time", -1L)
                .takeIf { it != -1L } ?: -1L

            // Throttles posts: if the last one was 10 minutes ago this skips, if 45 minutes ago it
            // posts and resets the timestamp.
            if (lastNotifiedAt == -1L || System.currentTimeMillis() - lastNotifiedAt >= TimeUnit.MINUTES.toMillis(30)) {
                // Using versionCode as the id makes a repeat post for the same version replace the
                // earlier notification.
                val notificationId = updateConfig.versionCode
                val notificationBuilder =
                    NotificationCompat.Builder(context, "FastOrange Update").apply {
                        val notificationIntent = Intent(context, MainActivity::class.java).apply {
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            putExtra("update", true)
                        }
                        // The versionCode request code keeps one PendingIntent per version, and
                        // FLAG_IMMUTABLE meets the Android 12+ requirement to declare mutability.
                        val pendingIntent = PendingIntent.getActivity(
                            context.applicationContext,
                            updateConfig.versionCode,
                            notificationIntent,
                            PendingIntent.FLAG_IMMUTABLE
                        )
                        setLargeIcon(
                            BitmapFactory.decodeResource(
                                context.resources,
                                R.drawable.ic_launcher
                            )
                        )
                        setContentTitle(updateConfig.title)
                        setContentText(updateConfig.displayVersion)
                        setOnlyAlertOnce(true)
                        setOngoing(false)
                        setShowWhen(false)
                        BitmapFactory.decodeResource(context.resources, R.drawable.ic_launcher)
                            ?.also { setLargeIcon(it) }
                        setPriority(Notification.PRIORITY_HIGH)
                        setSmallIcon(R.drawable.ic_refresh)
                        setCategory(Notification.CATEGORY_ALARM)
                        setContentIntent(pendingIntent)
                        setAutoCancel(true)
                    }.build()


                notificationManager.notify(notificationId, notificationBuilder)
                // The timestamp is saved only after notify, so a skipped post leaves the throttle
                // window unchanged.
                AppPrefs.updateInfoPrefs.edit {
                    putLong("update_notif_time", System.currentTimeMillis())
                }
            }
        }
    }
}

/** The update checker screens and workers inject. */
typealias UpdateManager = UpdateNotifier
