package com.free.vpn.proxy.hotspot

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.free.vpn.proxy.hotspot.app.appContainer
import com.free.vpn.proxy.hotspot.app.instance
import com.free.vpn.proxy.hotspot.data.model.config.TutorialConfig
import com.free.vpn.proxy.hotspot.ui.main.MainActivity
import com.free.vpn.proxy.hotspot.ui.main.vpn.VpnFragment
import com.lanvenor.vpn.oxy.dot.hot.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * From the start: the tutorial's bubble shows each step's texts and buttons where the step points;
 * its Next goes on to the next step, and the last step's Done ends the tutorial.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StubServersApp::class)
class TutorialBubbleJobTest {

    @Test
    fun theTutorialsBubbleShowsEachStepsTextsAndButtons() {
        val app = RuntimeEnvironment.getApplication() as StubServersApp
        try {
            app.appContainer.settingsStore.instance<SettingsStore3>().tutorialConfig = TutorialConfig(TextBundle("Done", "Done"),
                listOf(ActionDetails(TutorialStep.Idle, "Connect", "Next", "Skip", "Tap to connect"),
                    ActionDetails(TutorialStep.ServerList, "Servers", "Next", null, "Pick a country")), emptyList())
            val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("in_app_action", true)
            val activity = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get()
            fun screen(): Fragment? = activity.supportFragmentManager.findFragmentById(R.id.world)!!.childFragmentManager.primaryNavigationFragment
            fun tap(id: Int) = screen()!!.requireView().findViewById<View>(id)!!.performClick()
            waitFor { screen()?.view?.findViewById<View>(R.id.btn_welcome_continue) != null }
            tap(R.id.btn_welcome_continue)
            waitFor { screen()?.view?.findViewById<View>(R.id.btn_primary) != null }
            tap(R.id.btn_primary)
            waitFor { screen() is VpnFragment }

            waitFor { activity.findViewById<View>(R.id.tutorial_bubble) != null }
            val bubble = activity.findViewById<View>(R.id.tutorial_bubble)!!
            fun text(id: Int) = bubble.findViewById<TextView>(id)!!.takeIf { it.isShown }?.text?.toString()
            waitFor { bubble.isShown && text(R.id.tutorial_description) == "Tap to connect" }
            assertEquals(listOf("Connect", "Next", "Skip"), listOf(text(R.id.tutorial_title), text(R.id.tutorial_main), text(R.id.tutorial_secondary)))

            bubble.findViewById<View>(R.id.tutorial_main)!!.performClick()
            waitFor { text(R.id.tutorial_description) == "Pick a country" }
            assertEquals(listOf("Servers", "Done", null), listOf(text(R.id.tutorial_title), text(R.id.tutorial_main), text(R.id.tutorial_secondary)))

            bubble.findViewById<View>(R.id.tutorial_main)!!.performClick()
            waitFor { !bubble.isShown }
            assertTrue(activity.mainVm.tutorialController.state.value == TutorialState.Hidden)
        } finally {
            app.stopServers()
        }
    }
}
