package com.free.vpn.proxy.hotspot

import android.content.Intent
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.free.vpn.proxy.hotspot.app.appContainer
import com.free.vpn.proxy.hotspot.app.instance
import com.free.vpn.proxy.hotspot.data.model.config.FaqConfig
import com.free.vpn.proxy.hotspot.data.model.config.FaqConfigItem
import com.free.vpn.proxy.hotspot.domain.storage.database.AppDatabase
import com.free.vpn.proxy.hotspot.ui.faq.FaqFragment
import com.free.vpn.proxy.hotspot.ui.faq.debugging.DebugFragment
import com.free.vpn.proxy.hotspot.ui.main.MainActivity
import com.free.vpn.proxy.hotspot.ui.main.about.AboutFragment
import com.free.vpn.proxy.hotspot.ui.main.about.AgreementFragment
import com.free.vpn.proxy.hotspot.ui.main.about.FragmentPolicy
import com.free.vpn.proxy.hotspot.ui.main.other.OtherPlatformsFragment
import com.free.vpn.proxy.hotspot.ui.support.SupportBottomSheetFragment
import com.lanvenor.vpn.oxy.dot.hot.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.analytics.AnalyticsIntake
import zendesk.classic.messaging.MessagingActivity

/** The drawer's help entries in the started app: FAQ, the about pages, other stores, support, debug log. */
@RunWith(RobolectricTestRunner::class)
class SupportJobTest {
    private val app = RuntimeEnvironment.getApplication()
    private val store: SettingsStore3 get() = app.appContainer.settingsStore.instance()

    private fun idleUntil(done: () -> Boolean) = StubServersApp.idleUntil(java.time.Duration.ZERO, done)

    private fun start(): MainActivity {
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return Robolectric.buildActivity(MainActivity::class.java, launch).setup().get().also { idleUntil { true } }
    }

    private fun MainActivity.open(entry: TextView): Fragment? {
        entry.performClick()
        idleUntil { screen()?.view != null }
        return screen()
    }

    @Test
    fun theFaqListsTheConfigsQuestionsAndOpensOneAndTheAboutPagesOpen() {
        AppPrefs.init(app)
        AppPrefs.prefs.edit().putString("account_web_link", "https://account.example").apply()
        store.faqConfig = FaqConfig(listOf(FaqConfigItem(id = "1", question = "Where?", answer = "See the site", mainOption = "Open {ACCOUNT_WEB_SITE}")))
        val activity = start()
        val faq = activity.open(activity.drawerWrapper.binding.btnFaq) as FaqFragment
        val list = faq.requireView().findViewById<RecyclerView>(R.id.list)!!
        idleUntil { list.findViewHolderForAdapterPosition(0) != null }
        val item = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Where?", item.findViewById<TextView>(R.id.faq_question)!!.text.toString())
        assertFalse(item.findViewById<TextView>(R.id.faq_answer)!!.isShown)
        item.performClick()
        idleUntil { list.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.faq_answer)?.isShown == true }
        val open = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("See the site", open.findViewById<TextView>(R.id.faq_answer)!!.text.toString())
        assertEquals("Open https://account.example", open.findViewById<TextView>(R.id.faq_main_option)!!.text.toString())
        // The option's tap opens the address its text names.
        open.findViewById<TextView>(R.id.faq_main_option)!!.performClick()
        assertEquals("https://account.example", shadowOf(app).nextStartedActivity.dataString)

        assertTrue(activity.open(activity.drawerWrapper.binding.btnAbout) is AboutFragment)
        assertTrue(activity.open(activity.drawerWrapper.binding.btnAgreement) is AgreementFragment)
        assertTrue(activity.open(activity.drawerWrapper.binding.btnTerms) is FragmentPolicy)
    }

    @Test
    fun otherInstallOpensTheStorePageOfTheConfig() {
        AppPrefs.init(app)
        AppPrefs.prefs.edit().putString(
            "platform_links",
            """{"google":"https://g.example/app","samsung":"https://s.example/app","xiaomi":"https://x.example/app"}""",
        ).apply()
        val activity = start()
        val page = activity.open(activity.drawerWrapper.binding.btnOtherInstall) as OtherPlatformsFragment
        val links = mapOf(
            "OTHER_INSTALL_GOOGLE" to "https://g.example/app",
            "OTHER_INSTALL_SAMSUNG" to "https://s.example/app",
            "OTHER_INSTALL_XIAOMI" to "https://x.example/app",
        )
        page.requireView().findViewById<TextView>(R.id.btn_install)!!.performClick()
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(links[page.requireArguments().getString("direction")], opened.dataString)
    }

    @Test
    fun theSupportSheetShowsTheUnreadCountAndStartsTheChatWhichMarksTheMessagesRead() {
        val db = app.appContainer.appDatabase.instance<AppDatabase>().openHelper.writableDatabase
        db.execSQL("INSERT INTO SupportMessages (id, read) VALUES (1, 0)")
        fun unread() = db.query("SELECT COUNT(*) FROM SupportMessages WHERE read = 0").use { it.moveToFirst(); it.getInt(0) }
        assertEquals(1, unread())
        val activity = start()
        activity.drawerWrapper.binding.btnSupport.performClick()
        // A dialog destination: the sheet is shown over the screen, in the nav host.
        fun sheet() = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments
            .filterIsInstance<SupportBottomSheetFragment>().firstOrNull()
        idleUntil { sheet()?.view != null }
        val sheet = sheet()!!
        // The badge: the support icon's count, read from the table (the poll of SupportHelper).
        val badge = sheet.vb.supportMenu.badge.getChildAt(1) as TextView
        idleUntil { badge.isShown }
        assertEquals("1", badge.text.toString())
        assertEquals(app.getString(R.string.support_menu_subtitle_reply), sheet.vb.chatMessage.text.toString())
        sheet.vb.btnStartChat.performClick()
        assertEquals(MessagingActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        idleUntil { unread() == 0 }
        assertEquals(0, unread())
    }

    @Test
    fun theToolbarsSupportIconOpensTheSupportSheetAndReportsTheTap() {
        val intake = AnalyticsIntake.start()
        try {
            store.preferredMetricUrl = intake.url
            val activity = start()
            activity.vb.toolbar.supportIcon.performClick()
            idleUntil { activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments
                .any { it is SupportBottomSheetFragment && it.view != null } }
            val tap = generateSequence { intake.next(20) }.first { it.params["action"] == "SupportIconClicked" }
            assertEquals("Support", tap.params["actionGroup"])
        } finally {
            intake.stop()
        }
    }

    @Test
    fun theFaqOpensTheDebugScreenWhichSendsTheLogInPartsAndSaysSo() {
        val intake = AnalyticsIntake.start()
        try {
            store.preferredMetricUrl = intake.url
            store.logs = "x".repeat(9000)
            val activity = start()
            // The FAQ's send-logs entry opens the debug screen.
            val faq = activity.open(activity.drawerWrapper.binding.btnFaq)!!
            faq.requireView().findViewById<TextView>(R.id.btn_debug)!!.performClick()
            idleUntil { activity.screen() is DebugFragment && activity.screen()?.view != null }
            val button = (activity.screen() as DebugFragment).requireView().findViewById<TextView>(R.id.send_logs_button)!!
            button.performClick()
            assertEquals(app.getString(R.string.debug_logs_sent), button.text.toString())
            assertFalse(button.isEnabled)
            val parts = generateSequence { intake.next(20) }.filter { it.name == "OpenVPNLogs" }.take(2)
                .map { it.params["logs"].toString() }.sorted().toList()
            assertEquals(listOf("Part1:" + "x".repeat(8096), "Part2:" + "x".repeat(904)), parts)
        } finally {
            intake.stop()
        }
    }
}
