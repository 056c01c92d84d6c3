package com.free.vpn.proxy.hotspot

import androidx.lifecycle.lifecycleScope
import com.lanvenor.vpn.oxy.dot.hot.databinding.LayoutToolbarBinding
import com.free.vpn.proxy.hotspot.ui.base.toolbar.ToolbarFragment
import com.free.vpn.proxy.hotspot.ui.main.MainActivity
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/** Gestiona la vinculación entre la lógica principal y el fragment del toolbar. */
class ToolbarController(
    val activity: MainActivity,
    val toolbarLayout: LayoutToolbarBinding,
    val supportProvider: SupportProvider,
    val settings: AppSettings,
    val analytics: AnalyticsTracker,
    val supportButtonCallback: TutorialCheck,
    val accountButtonCallback: TutorialCheck,
    val navCallback: NavCallback,
) {
    /**
     * Stays null until assigned from outside; readers must handle null.
     */
    var toolbarFragment: ToolbarFragment? = null

    /**
     * The support icon's action for a screen without its own supportCallback (ToolbarClickListener2
     * mode 0): the support sheet, as the drawer's support entry opens it; not while the tutorial shows.
     */
    val onSupportClick: () -> Unit = { if (!supportButtonCallback()) activity.vb.drawer.btnSupport.performClick() }

    /**
     * Collection starts as soon as the controller is built, not when the toolbar attaches.
     */
    init {
        // Throws ClassCastException at construction unless settings is an AppSettingsImpl.
        val appSettings = settings as AppSettingsImpl
        appSettings.combinedSubscriptionStatus.isActive
        val flow = appSettings.combinedSubscriptionStatusFlow
        // Observa el estado de los ajustes mientras la actividad está viva.
        MappedFlow(flow, 9)
            .onEach(SuspendAction(10, this, null))
            .launchIn(activity.lifecycleScope)
        // The support button's badge counts the unread support messages (DispatchLambda kind 0).
        (supportProvider as SupportHelper).liveData.observe(activity) { DispatchLambda(this, 0).invoke(it) }
    }
}
