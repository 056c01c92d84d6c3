package com.free.vpn.proxy.hotspot

import android.provider.Settings
import android.view.View
import androidx.core.view.GravityCompat
import android.widget.EditText
import com.free.vpn.proxy.hotspot.StubServersApp.Companion.idleUntil
import com.free.vpn.proxy.hotspot.app.appContainer
import com.free.vpn.proxy.hotspot.app.instance
import com.free.vpn.proxy.hotspot.data.remote.AccountRepository
import com.free.vpn.proxy.hotspot.ui.billing.subscription.new_paywall.PaywallSubscriptionsFragment
import com.free.vpn.proxy.hotspot.ui.main.MainActivity
import com.free.vpn.proxy.hotspot.ui.main.vpn.VpnFragment
import com.free.vpn.proxy.hotspot.ui.signup.fragments.DoneFragment
import com.free.vpn.proxy.hotspot.ui.signup.fragments.login.LoginFragment
import com.free.vpn.proxy.hotspot.ui.signup.fragments.restore_password.ResetPasswordFragment
import com.free.vpn.proxy.hotspot.ui.signup.fragments.sign_up.SignUpFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputLayout
import com.lanvenor.vpn.oxy.dot.hot.R
import androidx.recyclerview.widget.RecyclerView
import com.free.vpn.proxy.hotspot.ui.qrpay.ShowQrFragment
import kotlinx.coroutines.runBlocking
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

/** Sign-up (email, phone), log-in and restore password in the started app, against the account stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StubServersApp::class)
class SignUpTest {
    private val app = RuntimeEnvironment.getApplication() as StubServersApp
    private val settings = app.appContainer.appSettings.instance<AppSettings>() as AccountRepository2
    private lateinit var activity: MainActivity

    @Before
    fun setUp() {
        activity = app.launch()
    }

    @After
    fun tearDown() = app.stopServers()

    private fun screen() = activity.screen()

    private fun view(id: Int) = screen()!!.requireView().findViewById<View>(id)!!

    private fun type(id: Int, value: String) = (view(id) as EditText).setText(value)

    /** From the shown log-in screen on to the sign-up. */
    private fun logInToSignUp() {
        idleUntil { screen() is LoginFragment }
        tap(view(R.id.btn_sign_up))
        idleUntil { screen() is SignUpFragment }
        assertTrue("${screen()}", screen() is SignUpFragment)
    }

    private fun tab(index: Int) {
        (view(R.id.tab_layout) as TabLayout).getTabAt(index)!!.select()
        idleUntil { true }
    }

    /** An account that signed up on another phone, so this device stays signed out. */
    private fun existingUser(email: String, password: String) {
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "other-phone")
        AccountRepository.signUpEmail(email, password, null).blockingGet()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "this-phone")
    }

    @Test
    fun aNewUserReachesTheSignUpFromThePaywallsLogInSignsUpWithEmailAndLandsOnTheSubscriptionsSignedIn() {
        idleUntil { settings.getString("nekot_tnuocca").isNotEmpty() }
        assertNull(settings.getAccount())
        // The subscriptions (drawer) offer a user who never signed up the log-in, and the log-in the sign-up.
        activity.tapInDrawer(activity.vb.drawer.btnBuySubscription, closesDrawer = false)
        // The drawer stays open over the subscriptions: the user closes it.
        activity.onBackPressedDispatcher.onBackPressed()
        activity.drawUntil { !activity.drawerLayout!!.isDrawerOpen(GravityCompat.START) }
        idleUntil { screen() is PaywallSubscriptionsFragment }
        tap(view(R.id.btn_log_in))
        logInToSignUp()

        // The phone page comes first: the user picks the email tab.
        tab(1)
        type(R.id.email_field, "new.user@mail.example")
        type(R.id.email_password_field, "secret1")
        type(R.id.email_password_confirm_field, "secret2")
        tap(view(R.id.btn_create))
        val confirm = view(R.id.email_password_confirm_layout) as TextInputLayout
        idleUntil { confirm.isErrorEnabled }
        assertTrue(confirm.isErrorEnabled)
        assertNull(settings.getAccount()?.user?.email)

        type(R.id.email_password_confirm_field, "secret1")
        tap(view(R.id.btn_create))
        idleUntil { settings.getAccount()?.user?.email != null && screen() !is SignUpFragment }
        assertEquals("new.user@mail.example", settings.getAccount()!!.user!!.email)
        assertEquals("secret1", settings.getAccountPassword())
        // Signed up, the user lands on the subscriptions, which no longer ask for the log-in, and buys as
        // that account: the order goes to the payment stand-in, which keeps it unpaid.
        assertTrue("${screen()}", screen() is PaywallSubscriptionsFragment)
        assertTrue(!view(R.id.btn_log_in).isShown)
        val manager = (app.container.vpnLibrary.get() as DefaultConnectionManager).repository as ProcessingManager
        idleUntil { runBlocking { manager.repository.getEnabledServers() }.any { it.createOrderUrl == "${app.payments.url}create" } }
        val paywall = screen() as PaywallSubscriptionsFragment
        val panel = paywall.childFragmentManager.findFragmentById(R.id.payMethodsPanelFragment)!!.requireView()
        val methods = panel.findViewById<RecyclerView>(R.id.pay_methods)!!
        idleUntil { methods.findViewHolderForAdapterPosition(0) != null }
        tap(methods.findViewHolderForAdapterPosition(0)!!.itemView)
        tap(panel.findViewById<View>(R.id.btn_create_order)!!)
        idleUntil { screen() is ShowQrFragment }
        // The order is stored in the background: wait for it, as the QR screen may show first.
        val orderRef = paywall.order!!.orderRef!!
        idleUntil { runBlocking { manager.orderDS.getOrder(orderRef) } != null }
        val order = runBlocking { manager.orderDS.getOrder(orderRef) }!!
        assertEquals("NOTPAY", order.status)
    }

    @Test
    fun aSignedOutUserLogsInFromTheDrawerAfterAWrongPassword() {
        existingUser("user@mail.example", "secret1")
        activity.tapInDrawer(activity.vb.drawer.btnAccount)
        idleUntil { screen() is LoginFragment }
        // The user looks at the password reset first and comes back: the log-in's view is built again.
        tap(view(R.id.btn_forgot_password))
        idleUntil { screen() is ResetPasswordFragment }
        activity.onBackPressedDispatcher.onBackPressed()
        idleUntil { screen() is LoginFragment }
        assertTrue("${screen()}", screen() is LoginFragment)

        tab(1)
        type(R.id.email_field, "user@mail.example")
        type(R.id.email_password_field, "wrong1")
        tap(view(R.id.btn_login))
        idleUntil { view(R.id.error_label).isShown }
        assertTrue(view(R.id.error_label).isShown)
        assertTrue((view(R.id.email_password_layout) as TextInputLayout).isErrorEnabled)
        assertNull(settings.getAccount()?.user?.email)

        type(R.id.email_password_field, "secret1")
        tap(view(R.id.btn_login))
        idleUntil { screen() is VpnFragment }
        assertEquals("user@mail.example", settings.getAccount()!!.user!!.email)
        assertTrue("${screen()}", screen() is VpnFragment)
    }

    @Test
    fun restorePasswordByEmailEndsOnTheDoneScreen() {
        existingUser("user@mail.example", "secret1")
        activity.tapInDrawer(activity.vb.drawer.btnAccount)
        idleUntil { screen() is LoginFragment }
        tap(view(R.id.btn_forgot_password))
        idleUntil { screen() is ResetPasswordFragment }
        assertTrue("${screen()}", screen() is ResetPasswordFragment)

        tab(1)
        type(R.id.email_field, "user@mail.example")
        tap(view(R.id.btn_reset))
        idleUntil { screen() is DoneFragment }
        assertTrue("${screen()}", screen() is DoneFragment)
    }

    @Test
    fun aNewUserGoesFromTheDrawersAccountThroughTheLogInToTheSignUpAndSignsUpWithPhone() {
        activity.tapInDrawer(activity.vb.drawer.btnAccount)
        logInToSignUp()
        type(R.id.phone_field, "13800000003")
        type(R.id.phonePasswordField, "secret1")
        type(R.id.phone_password_confirm_field, "secret1")
        // The code step: the verification (Firebase Auth stand-in) delivers the code into the code field.
        tap(view(R.id.btn_get_code))
        idleUntil { (view(R.id.code_field) as EditText).text.isNotEmpty() }
        assertTrue((view(R.id.code_field) as EditText).text.isNotEmpty())

        tap(view(R.id.btn_create))
        idleUntil { settings.getAccount()?.user?.phone != null && screen() !is SignUpFragment }
        assertEquals("+8613800000003", settings.getAccount()!!.user!!.phone)
        assertTrue("${screen()}", screen() !is SignUpFragment)
    }

    @Test
    fun aDeviceWithAnAccountIsAskedBeforeASecondAndStillRegistersAfterTheScreenTurns() {
        AccountRepository.signUpEmail("first@mail.example", "secret1", null).blockingGet()
        activity.tapInDrawer(activity.vb.drawer.btnAccount)
        logInToSignUp()
        createSecondAccount()

        // Turned, the dialog closes (its callbacks are gone); the create button asks again, and register goes on.
        activity = app.launched.recreate().get()
        idleUntil { screen() is SignUpFragment && deviceExistsDialog() == null }
        assertNull(deviceExistsDialog())
        createSecondAccount()
        tap(deviceExistsDialog()!!.requireView().findViewById<View>(R.id.btn_register)!!)
        idleUntil { settings.getAccount()?.user?.email != null }
        assertEquals("second@mail.example", settings.getAccount()!!.user!!.email)
    }

    /** The email page filled for a second account, then create: the device already has one, so the dialog asks. */
    private fun createSecondAccount() {
        tab(1)
        type(R.id.email_field, "second@mail.example")
        type(R.id.email_password_field, "secret1")
        type(R.id.email_password_confirm_field, "secret1")
        tap(view(R.id.btn_create))
        idleUntil { deviceExistsDialog()?.view != null }
    }

    private fun deviceExistsDialog() = screen()?.childFragmentManager?.findFragmentByTag("DeviceExistsDialog")
}
