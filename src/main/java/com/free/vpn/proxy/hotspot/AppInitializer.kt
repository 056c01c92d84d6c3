/*
 * Runs one start-up step of the application, chosen by stage. Stage 0 sets up ResultCallback, 1
 * adds the silent log tree to the Registry, and 2 hands the application context to LogWriter and
 * DimensionUtils. Any other value attaches NotificationHelper and registers a MultiReceiver. Each
 * instance performs only its own step.
 */
package com.free.vpn.proxy.hotspot

import android.content.IntentFilter
import androidx.core.content.ContextCompat
import com.free.vpn.proxy.hotspot.app.PandaApp
import com.free.vpn.proxy.hotspot.data.model.log.TimberSilentTree
import com.free.vpn.proxy.hotspot.domain.feature.persistance.MultiReceiver
import com.free.vpn.proxy.hotspot.ui.main.MainActivity

class AppInitializer(val stage: Int) {
    fun initialize(application: PandaApp) {
        when(stage) {
            0 -> ResultCallback.setup(application)
            1 -> {
                val root = Registry.defaultInstance
                val tree: LogTree = TimberSilentTree
                // The check compares identity, so only the exact root instance is refused.
                require(tree !== root) { "Cannot plant Timber into itself." }
                val trees = Registry.trees
                synchronized(trees) {
                    trees.add(tree)
                    // The array snapshot is rebuilt inside the same lock, so it always matches the
                    // list as it stands after the add.
                    Registry.treeArray = trees.toTypedArray()
                }
            }
            2 -> {
                LogWriter
                    .context = application
                with(application.applicationContext) {
                    DimensionUtils.initPersistence(this)
                }
            }
            else -> {
                NotificationHelper.instance.attach(application)
                NotificationHelper.launchActivity = MainActivity::class.java
                val receiver = MultiReceiver()
                val intentFilter = IntentFilter()
                MultiReceiver.watchedActions.forEach { action ->
                    intentFilter.addAction(action)
                }
                // RECEIVER_EXPORTED lets broadcasts sent by other apps reach the receiver. If
                // watchedActions is empty, the filter has no actions and matches no intent.
                ContextCompat.registerReceiver(
                    application,
                    receiver,
                    intentFilter,
                    ContextCompat.RECEIVER_EXPORTED
                )
            }
        }
    }
}
