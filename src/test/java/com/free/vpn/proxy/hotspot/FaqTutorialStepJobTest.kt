package com.free.vpn.proxy.hotspot

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.free.vpn.proxy.hotspot.app.appContainer
import com.free.vpn.proxy.hotspot.app.instance
import com.free.vpn.proxy.hotspot.data.model.config.FaqConfig
import com.free.vpn.proxy.hotspot.data.model.config.FaqConfigItem
import com.free.vpn.proxy.hotspot.data.model.config.TutorialConfig
import com.free.vpn.proxy.hotspot.ui.faq.FaqFragment
import com.free.vpn.proxy.hotspot.ui.main.MainActivity
import com.free.vpn.proxy.hotspot.ui.main.vpn.VpnFragment
import com.lanvenor.vpn.oxy.dot.hot.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * From the start: while the tutorial is at its FAQ step, the FAQ screen scrolls to the latest
 * version's entry, opens it and points the tutorial's accent at it (scrollToLatest).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StubServersApp::class)
class FaqTutorialStepJobTest {

    @Test
    fun theFaqStepOpensTheLatestVersionEntryAndPointsAtIt() {
        val app = RuntimeEnvironment.getApplication() as StubServersApp
        try {
            val store = app.appContainer.settingsStore.instance<SettingsStore3>()
            store.tutorialConfig = TutorialConfig(TextBundle("Done", "Done"),
                listOf(ActionDetails(TutorialStep.LatestVersion, "FAQ", "Next", null, "The latest version")), emptyList())
            val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("in_app_action", true)
            val activity = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get()
            fun screen() = activity.screen()
            fun tap(id: Int) = screen()!!.requireView().findViewById<View>(id)!!.performClick()
            waitFor { screen()?.view?.findViewById<View>(R.id.btn_welcome_continue) != null }
            tap(R.id.btn_welcome_continue)
            waitFor { screen()?.view?.findViewById<View>(R.id.btn_primary) != null }
            tap(R.id.btn_primary)
            waitFor { screen() is VpnFragment && activity.mainVm.tutorialController.state.value.step == TutorialStep.LatestVersion }

            // The FAQ in place of the served one: served from now on, so a later config sync stores it
            // too, and stored once the start's sync has stored the one served before.
            app.configDocuments["faqConfig"] = """{"items":[{"id":"1","question":"Where?","answer":"Here"},""" +
                """{"id":"2","question":"Why?","answer":"So"},{"id":"latest_version","question":"Latest version?","answer":"From the menu"}]}"""
            waitFor { store.faqConfig != null }
            store.faqConfig = FaqConfig(listOf(FaqConfigItem(id = "1", question = "Where?", answer = "Here"),
                FaqConfigItem(id = "2", question = "Why?", answer = "So"),
                FaqConfigItem(id = "latest_version", question = "Latest version?", answer = "From the menu")))
            activity.drawerWrapper.binding.btnFaq.performClick()
            waitFor { (screen() as? FaqFragment)?.view != null }
            val list = (screen() as FaqFragment).vb.list
            fun entry() = list.findViewHolderForAdapterPosition(2)?.itemView
            // The step's waits and the list's scroll run on the main looper's clock.
            // What is read is kept at the wait: the entry's holder may be re-bound by a later sync.
            var answer: String? = null
            StubServersApp.idleUntil { entry()?.findViewById<TextView>(R.id.faq_answer)?.takeIf { it.isShown }?.text?.toString().also { answer = it } != null }
            assertEquals("From the menu", answer)
            var accent: Any? = null
            StubServersApp.idleUntil { entry()?.toAccentInfo().also { accent = it }?.let { it == activity.mainVm.stepAccentInfo.value } == true }
            assertEquals(accent, activity.mainVm.stepAccentInfo.value)
        } finally {
            app.stopServers()
        }
    }
}
