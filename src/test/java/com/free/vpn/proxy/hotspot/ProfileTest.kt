package com.free.vpn.proxy.hotspot

import android.provider.Settings
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import androidx.appcompat.app.AppCompatDelegate
import androidx.recyclerview.widget.RecyclerView
import com.free.vpn.proxy.hotspot.StubServersApp.Companion.idleUntil
import com.free.vpn.proxy.hotspot.app.appContainer
import com.free.vpn.proxy.hotspot.app.instance
import com.free.vpn.proxy.hotspot.data.remote.AccountRepository
import com.free.vpn.proxy.hotspot.ui.main.MainActivity
import com.free.vpn.proxy.hotspot.ui.main.profile.devices.DevicesFragment
import com.free.vpn.proxy.hotspot.ui.main.profile.profile.ProfileFragment
import com.free.vpn.proxy.hotspot.ui.signup.fragments.DoneFragment
import com.free.vpn.proxy.hotspot.ui.signup.fragments.change_email.ChangeEmailFragment
import com.free.vpn.proxy.hotspot.ui.signup.fragments.change_password.ChangePasswordFragment
import com.free.vpn.proxy.hotspot.ui.signup.fragments.change_phone.ChangePhoneNumberFragment
import com.lanvenor.vpn.oxy.dot.hot.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowBuild

/** The profile and its devices list in the started app, against the account stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StubServersApp::class)
class ProfileTest {
    private val app = RuntimeEnvironment.getApplication() as StubServersApp
    private lateinit var activity: MainActivity

    @Before
    fun setUp() {
        // The account has a second device: a phone that signed up first.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "other-phone")
        ShadowBuild.setModel("Other phone")
        AccountRepository.signUpEmail("user@mail.example", "secret1", null).blockingGet()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "this-phone")
        ShadowBuild.setModel("This phone")
        val settings = app.appContainer.appSettings.instance<AppSettings>() as AccountRepository2
        settings.saveLoginResponse(AccountRepository.getTokenEmail("user@mail.example", "secret1").blockingGet(), AttributionSource.UNDEFINED)
    }

    @After
    fun tearDown() = app.stopServers()

    private fun screen() = activity.screen()

    private fun text(id: Int) = screen()!!.requireView().findViewById<TextView>(id)!!.text.toString()

    private fun click(id: Int) {
        screen()!!.requireView().findViewById<View>(id)!!.performClick()
        idleUntil { true }
    }

    @Test
    fun theProfileShowsTheAccountAndItsDevicesCanBeDeleted() {
        activity = app.launch()
        activity.tapInDrawer(activity.vb.drawer.btnAccount)
        idleUntil { screen() is ProfileFragment }
        assertTrue("${screen()}", screen() is ProfileFragment)
        assertEquals("user@mail.example", text(R.id.email))
        assertEquals(app.getString(R.string.not_active), text(R.id.status_value))
        assertEquals("this-phone", text(R.id.user_id_value))
        assertEquals("-", text(R.id.payment_id_value))
        assertEquals(app.getString(R.string.change_email), text(R.id.btn_change_email))

        click(R.id.btn_devices)
        assertTrue("${screen()}", screen() is DevicesFragment)
        val list = screen()!!.requireView().findViewById<RecyclerView>(R.id.devices_list)!!
        idleUntil { list.adapter?.itemCount == 2 && list.childCount == 2 }
        assertEquals(2, list.adapter!!.itemCount)
        val other = (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.subtitle)!!.text == "Other phone" }
        other.findViewById<View>(R.id.delete_button)!!.performClick()
        idleUntil { list.adapter!!.itemCount == 1 }
        assertEquals(1, list.adapter!!.itemCount)
        val remaining = AccountRepository.getTokenEmail("user@mail.example", "secret1").blockingGet().account!!.devices!!
        assertEquals(listOf("This phone"), remaining.map { it.deviceName })
    }

    @Test
    fun theLanguageButtonSetsTheAppLanguage() {
        activity = app.launch()
        activity.tapInDrawer(activity.vb.drawer.btnAccount)
        idleUntil { screen() is ProfileFragment }
        assertEquals(app.getString(R.string.select_system_language), text(R.id.country_title))

        click(R.id.btn_select_language)
        val dialog = screen()!!.childFragmentManager.findFragmentByTag("LanguageSelectDialog")!!
        dialog.requireView().findViewById<View>(R.id.english_language)!!.performClick()
        idleUntil { true }
        assertEquals("en", AppCompatDelegate.getApplicationLocales().toLanguageTags())
        activity.onBackPressedDispatcher.onBackPressed()
        idleUntil { screen() !is ProfileFragment }
        activity.tapInDrawer(activity.vb.drawer.btnAccount)
        idleUntil { screen() is ProfileFragment }
        assertEquals(app.getString(R.string.select_english_language), text(R.id.country_title))

        click(R.id.btn_select_language)
        val again = screen()!!.childFragmentManager.findFragmentByTag("LanguageSelectDialog")!!
        again.requireView().findViewById<View>(R.id.system_language)!!.performClick()
        idleUntil { true }
        assertTrue(AppCompatDelegate.getApplicationLocales().isEmpty)
    }

    /** Whether the stand-in takes these credentials, asked from another device (so this one's session stays). */
    private fun signsIn(email: String, password: String): Boolean {
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "checker")
        return AccountRepository.getTokenEmail(email, password).blockingGet().account?.success == true
            .also { Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "this-phone") }
    }

    private fun type(id: Int, value: String) = screen()!!.requireView().findViewById<EditText>(id)!!.setText(value)

    private fun shown(id: Int) = screen()!!.requireView().findViewById<View>(id)!!.isShown

    @Test
    fun passwordAndEmailChangesEndOnTheDoneScreenThenTheUserLogsOut() {
        val settings = app.appContainer.appSettings.instance<AppSettings>() as AccountRepository2
        activity = app.launch()
        activity.tapInDrawer(activity.vb.drawer.btnAccount)
        idleUntil { screen() is ProfileFragment }

        click(R.id.btn_change_password)
        assertTrue("${screen()}", screen() is ChangePasswordFragment)
        type(R.id.password_field, "wrong1")
        type(R.id.new_password_field, "secret2")
        type(R.id.new_password_confirm_field, "secret2")
        click(R.id.btn_change)
        idleUntil { shown(R.id.error_label) }
        assertTrue(shown(R.id.error_label))
        type(R.id.password_field, "secret1")
        click(R.id.btn_change)
        idleUntil { screen() is DoneFragment }
        assertTrue("${screen()}", screen() is DoneFragment)
        assertEquals("secret2", settings.getAccountPassword())
        assertTrue(signsIn("user@mail.example", "secret2"))
        click(R.id.go_back)
        idleUntil { screen() is ProfileFragment }

        click(R.id.btn_change_email)
        assertTrue("${screen()}", screen() is ChangeEmailFragment)
        click(R.id.btn_change)
        val emailLayout = screen()!!.requireView().findViewById<TextInputLayout>(R.id.email_layout)!!
        idleUntil { emailLayout.error != null }
        assertTrue(emailLayout.error != null)
        type(R.id.email_field, "new@mail.example")
        click(R.id.btn_change)
        idleUntil { screen() is DoneFragment }
        assertTrue("${screen()}", screen() is DoneFragment)
        assertEquals("new@mail.example", settings.getAccount()!!.user!!.email)
        assertTrue(signsIn("new@mail.example", "secret2"))
        click(R.id.go_back)
        idleUntil { screen() is ProfileFragment }
        assertEquals("new@mail.example", text(R.id.email))

        // Turned while it asks, the question closes (its action is gone); the user asks again.
        click(R.id.btn_logout)
        activity = app.launched.recreate().get()
        idleUntil { screen() is ProfileFragment && screen()!!.childFragmentManager.findFragmentByTag("LogoutConfirmationDialog") == null }
        assertNull(screen()!!.childFragmentManager.findFragmentByTag("LogoutConfirmationDialog"))
        click(R.id.btn_logout)
        val dialog = screen()!!.childFragmentManager.findFragmentByTag("LogoutConfirmationDialog")!!
        dialog.requireView().findViewById<View>(R.id.btn_ok)!!.performClick()
        idleUntil { settings.getAccount() == null && screen() !is ProfileFragment }
        assertNull(settings.getAccount())
        assertTrue("${screen()}", screen() !is ProfileFragment)
    }

    @Test
    fun aSandboxUserDeletesTheAccount() {
        val settings = app.appContainer.appSettings.instance<AppSettings>() as AccountRepository2
        settings.putBoolean("sandbox_enabled", true)
        activity = app.launch()
        activity.tapInDrawer(activity.vb.drawer.btnAccount)
        idleUntil { screen() is ProfileFragment }
        assertTrue(shown(R.id.btn_delete_account))

        click(R.id.btn_delete_account)
        val dialog = screen()!!.childFragmentManager.findFragmentByTag("DeleteAccountConfirmationDialog")!!
        dialog.requireView().findViewById<View>(R.id.btn_ok)!!.performClick()
        idleUntil { settings.getAccount() == null && screen() !is ProfileFragment }
        assertNull(settings.getAccount())
        assertTrue(!signsIn("user@mail.example", "secret1"))
    }

    @Test
    fun aPhoneUserChangesThePhone() {
        val settings = app.appContainer.appSettings.instance<AppSettings>() as AccountRepository2
        settings.saveLoginResponse(AccountRepository.signUpPhone("+8613800000001", "secret1", "123456", null, true).blockingGet(), AttributionSource.UNDEFINED)
        activity = app.launch()
        activity.tapInDrawer(activity.vb.drawer.btnAccount)
        idleUntil { screen() is ProfileFragment }
        assertEquals("+8613800000001", text(R.id.email))
        assertEquals(app.getString(R.string.change_phone), text(R.id.btn_change_email))

        click(R.id.btn_change_email)
        assertTrue("${screen()}", screen() is ChangePhoneNumberFragment)
        click(R.id.btn_change)
        val phoneLayout = screen()!!.requireView().findViewById<TextInputLayout>(R.id.phone_number_layout)!!
        idleUntil { phoneLayout.error != null }
        assertTrue(phoneLayout.error != null)
        type(R.id.phone_field, "13800000002")
        click(R.id.btn_change)
        idleUntil { screen() is DoneFragment }
        assertTrue("${screen()}", screen() is DoneFragment)
        assertEquals("+8613800000002", settings.getAccount()!!.user!!.phone)
    }
}
