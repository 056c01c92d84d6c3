package com.free.vpn.proxy.hotspot

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.children
import androidx.navigation.fragment.NavHostFragment
import com.free.vpn.proxy.hotspot.StubServersApp.Companion.idleUntil
import com.free.vpn.proxy.hotspot.app.appContainer
import com.free.vpn.proxy.hotspot.app.instance
import com.free.vpn.proxy.hotspot.domain.storage.database.AppDatabase
import com.free.vpn.proxy.hotspot.ui.main.MainActivity
import com.free.vpn.proxy.hotspot.ui.signup.country.SelectCountryPhoneDialog
import com.free.vpn.proxy.hotspot.ui.signup.fragments.sign_up.SignUpFragment
import com.lanvenor.vpn.oxy.dot.hot.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The phone sign-up's country picker: the countries replacement's list, cached in Room, searched and picked. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StubServersApp::class)
class PhoneCountryPickerTest {
    private val app = RuntimeEnvironment.getApplication() as StubServersApp
    private lateinit var activity: MainActivity

    @Before
    fun setUp() {
        activity = app.launch()
    }

    @After
    fun tearDown() = app.stopServers()

    private fun screen() = activity.screen()

    private fun view(id: Int) = screen()!!.requireView().findViewById<View>(id)!!

    private fun picker() = screen()?.childFragmentManager?.findFragmentByTag("SelectCountryPhoneDialog") as SelectCountryPhoneDialog?

    /** The picker's rows on screen: name to row. */
    private fun rows(): Map<String, View> = picker()!!.vb.countriesList.children
        .associateBy { it.findViewById<TextView>(R.id.country_name)!!.text.toString() }

    @Test
    fun aPickedCountrySetsThePrefixThePhoneSignUpSends() {
        (activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment).navController
            .navigate(R.id.action_global_signUpFragment)
        idleUntil { screen() is SignUpFragment }
        view(R.id.select_country_overlay).performClick()
        val listed = { picker()?.view?.let { picker()!!.vb.countriesList.adapter!!.itemCount } }
        idleUntil { listed() == 15 && rows().isNotEmpty() }
        assertEquals(15, listed())
        val cached = runBlocking { app.appContainer.appDatabase.instance<AppDatabase>().getCountryDao().getCountries() }
        assertEquals("+49", cached.single { it.name == "Germany" }.code)
        // Several suffixes under one root leave the root alone.
        assertEquals("+1", cached.single { it.name == "United States" }.code)

        picker()!!.vb.searchText.setText("ma")
        idleUntil { rows().size == 3 }
        assertEquals(listOf("Germany", "Macau", "Malaysia"), rows().keys.toList())
        rows().getValue("Germany").performClick()
        idleUntil { picker() == null }

        (view(R.id.phone_field) as EditText).setText("15112345678")
        (view(R.id.phonePasswordField) as EditText).setText("secret1")
        (view(R.id.phone_password_confirm_field) as EditText).setText("secret1")
        view(R.id.btn_get_code).performClick()
        idleUntil { (view(R.id.code_field) as EditText).text.isNotEmpty() }
        view(R.id.btn_create).performClick()
        val settings = app.appContainer.appSettings.instance<AppSettings>() as AccountRepository2
        idleUntil { settings.getAccount()?.user?.phone != null }
        assertEquals("+4915112345678", settings.getAccount()!!.user!!.phone)
    }
}
