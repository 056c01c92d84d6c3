package com.free.vpn.proxy.hotspot

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.navigation.findNavController
import com.free.vpn.proxy.hotspot.ui.billing.SbsScreenLaunchOrigin
import com.free.vpn.proxy.hotspot.ui.main.MainActivity
import java.lang.ref.WeakReference
import com.lanvenor.vpn.oxy.dot.hot.R
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import zendesk.classic.messaging.MessagingActivity

/**
 * The support side of the app (DependencyFactory #55, the container's supportProvider): the support
 * chat, the unread count of the SupportMessages table and the drawer's links.
 */
class SupportHelper(
    private val context: Context,
    val settingsRepository: AppSettings,
    settingsStore: SettingsStore3,
    val dao: DbSource,
) : SupportProvider {

    /** Unread support messages (an Int, as the database read yields it); the support sheet's badge. */
    val liveData = MutableLiveData<Any?>()

    /** The clock that recent support requests are measured against. */
    val calendar: Calendar
        get() = Calendar.getInstance()

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** The main activity last resumed (the drawer hands openShare none): the share screen opens in it. */
    private var mainActivity = WeakReference<MainActivity>(null)

    init {
        (context.applicationContext as Application).registerActivityLifecycleCallbacks(object : ActivityLifecycleAdapter() {
            override fun onActivityResumed(activity: Activity) {
                if (activity is MainActivity) mainActivity = WeakReference(activity)
            }
        })
        // The SDK set-up, then again on each account change (DelayedLoader kind 0).
        scope.launch { DelayedLoader(this@SupportHelper, 0).load() }
        // The unread count, read again every 30 seconds (VpnUiCoroutine kinds 2 and 1).
        scope.launch { VpnUiCoroutine(2, this@SupportHelper).run(this, null) }
    }

    /** The Zendesk SDK is not served (stand-ins under stubs/zendesk): the chat screen needs no set-up. */
    fun initSdk() = Unit

    override fun contactSupport(activity: FragmentActivity, tags: Array<String>) {
        activity.startActivity(Intent(activity, MessagingActivity::class.java).putExtra("tags", tags))
        // The chat shows the messages: they count as read (DelayedLoader kind 1).
        scope.launch { DelayedLoader(this@SupportHelper, 1).load() }
    }

    override fun openShare() {
        mainActivity.get()?.findNavController(R.id.world)?.navigate(R.id.shareFragment)
    }

    override fun openSubscriptionAsync(activity: FragmentActivity, viewId: Int) {
        activity.findNavController(R.id.world).navigate(
            OpenSubscriptionsDirections(SbsScreenLaunchOrigin.Default, false, false, false, false, false)
        )
    }

    override fun openPageAsync(activity: FragmentActivity, direction: Directions) {
        activity.findNavController(R.id.world)
            .navigate(R.id.otherPlatformsFragment, bundleOf("direction" to direction.name))
    }
}
