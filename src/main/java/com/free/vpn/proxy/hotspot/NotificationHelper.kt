package com.free.vpn.proxy.hotspot

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import com.lanvenor.vpn.oxy.dot.hot.R

/**
 * The VPN status notification (id 702): attached to the application at start (AppInitializer),
 * posted with the connection's status text, cancelled when the connection ends; and the trial's end.
 */
object NotificationHelper {
    private const val STATUS_ID = 702
    private const val TRIAL_COMPLETED_ID = 703
    private const val CHANNEL_ID = "vpn_status_channel"

    val instance: NotificationHelper
        get() = this

    lateinit var context: Context

    /** The activity a tap on the notification opens. */
    var launchActivity: Class<*>? = null

    val notificationManager: NotificationManager
        get() = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    fun attach(application: Application) {
        context = application
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW),
            )
        }
    }

    fun showStatus(text: String) {
        val builder = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_notification_small)
            .setContentTitle(context.getString(R.string.app_name))
            .setContentText(text)
            .setOngoing(true)
            .setOnlyAlertOnce(true)
        launchActivity?.let {
            val intent = Intent(context, it).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            builder.setContentIntent(PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT))
        }
        notificationManager.notify(STATUS_ID, builder.build())
    }

    /** The trial has run out: a tap opens the app with the trial-completed dialog ("promo_session_ended"). */
    fun showTrialCompleted() {
        val activity = launchActivity ?: return
        val intent = Intent(context, activity).putExtra("promo_session_ended", true)
            .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        val builder = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_notification_small)
            .setContentTitle(context.getString(R.string.app_name))
            .setContentText(context.getString(R.string.trial_completed))
            .setAutoCancel(true)
            .setContentIntent(PendingIntent.getActivity(context, TRIAL_COMPLETED_ID, intent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT))
        notificationManager.notify(TRIAL_COMPLETED_ID, builder.build())
    }
}
