package com.free.vpn.proxy.hotspot

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.free.vpn.proxy.hotspot.app.appContainer
import com.free.vpn.proxy.hotspot.app.instance
import com.free.vpn.proxy.hotspot.data.remote.AccountRepository
import com.free.vpn.proxy.hotspot.ui.main.MainActivity
import com.free.vpn.proxy.hotspot.ui.signup.fragments.sign_up.SignUpFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputLayout
import com.lanvenor.vpn.oxy.dot.hot.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.account.AccountServer

/** Sign-up with email and password in the started app, against the account stand-in. */
@RunWith(RobolectricTestRunner::class)
class SignUpTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: AccountServer
    private lateinit var activity: MainActivity

    @Before
    fun setUp() {
        server = AccountServer.start()
        AccountRepository.setApiUrls(listOf(server.url))
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        activity = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get()
        idleUntil { true }
    }

    @After
    fun tearDown() = server.stop()

    private fun idleUntil(done: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
    }

    private fun screen(): Fragment? =
        activity.supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.primaryNavigationFragment

    private fun type(id: Int, value: String) = screen()!!.requireView().findViewById<EditText>(id)!!.setText(value)

    @Test
    fun aNewUserSignsUpWithEmailAndLandsSignedIn() {
        val settings = app.appContainer.appSettings.instance<AppSettings>() as AccountRepository2
        assertNull(settings.getAccount()?.user?.email)
        // The app's own way in for a signed-out user (subscriptions, upgrade to VIP): the global sign-up action.
        (activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment).navController
            .navigate(R.id.action_global_signUpFragment)
        idleUntil { screen() is SignUpFragment }
        assertTrue("${screen()}", screen() is SignUpFragment)

        // The phone page comes first: the user picks the email tab.
        screen()!!.requireView().findViewById<TabLayout>(R.id.tab_layout)!!.getTabAt(1)!!.select()
        idleUntil { true }
        type(R.id.email_field, "new.user@mail.example")
        type(R.id.email_password_field, "secret1")
        type(R.id.email_password_confirm_field, "secret2")
        screen()!!.requireView().findViewById<View>(R.id.btn_create)!!.performClick()
        val confirm = screen()!!.requireView().findViewById<TextInputLayout>(R.id.email_password_confirm_layout)!!
        idleUntil { confirm.isErrorEnabled }
        assertTrue(confirm.isErrorEnabled)
        assertNull(settings.getAccount()?.user?.email)

        type(R.id.email_password_confirm_field, "secret1")
        screen()!!.requireView().findViewById<View>(R.id.btn_create)!!.performClick()
        idleUntil { settings.getAccount()?.user?.email != null && screen() !is SignUpFragment }
        assertEquals("new.user@mail.example", settings.getAccount()!!.user!!.email)
        assertEquals("secret1", settings.getAccountPassword())
        assertTrue("${screen()}", screen() !is SignUpFragment)
    }
}
