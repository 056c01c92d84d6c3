package com.free.vpn.proxy.hotspot

import android.provider.Settings
import com.free.vpn.proxy.hotspot.data.model.auth.AccountResponse
import com.free.vpn.proxy.hotspot.data.remote.AccountRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.account.AccountServer
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
class AccountTest {
    private lateinit var server: AccountServer
    private lateinit var settings: AccountRepository2

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        settings = AccountRepository2(app)
        AccountRepository.init(app, null, null, null)
        // The first stored URL is down: requests go on to the next one.
        val down = AccountServer.start().apply { stop() }.url
        server = AccountServer.start()
        AccountRepository.setApiUrls(listOf(down, server.url))
    }

    @After
    fun tearDown() = server.stop()

    private fun AccountResponse.store() = apply { settings.saveLoginResponse(this, AttributionSource.UNDEFINED) }

    @Test
    fun signUpThenLogInStoresTheSession() {
        val signUp = AccountRepository.signUpEmail("new.user@mail.example", "secret1", null).blockingGet().store()
        assertTrue(signUp.account!!.success)
        assertEquals(signUp.account!!.token, settings.getString("nekot_tnuocca"))
        assertEquals("new.user@mail.example", settings.getString("nigol_ntuocca"))
        assertEquals("secret1", settings.getAccountPassword())
        assertEquals(1, settings.getDevices().size)

        val wrong = AccountRepository.getTokenEmail("new.user@mail.example", "other1").blockingGet().store()
        assertTrue(wrong.isError)
        assertEquals(AccountServer.ERROR_WRONG_PASSWORD, wrong.account!!.apiError)
        assertEquals(signUp.account!!.token, settings.getString("nekot_tnuocca"))

        settings.clearAccount()
        val login = AccountRepository.getTokenEmail("new.user@mail.example", "secret1").blockingGet().store()
        assertNotEquals(signUp.account!!.token, login.account!!.token)
        assertEquals(login.account!!.token, settings.getString("nekot_tnuocca"))
        assertEquals("new.user@mail.example", settings.getAccount()!!.user!!.email)
        assertEquals("secret1", settings.getAccountPassword())
    }

    @Test
    fun changesGoToTheServerAndDevicesCanBeDeleted() {
        AccountRepository.signUpEmail("a@mail.example", "secret1", null).blockingGet().store()
        assertTrue(AccountRepository.changePassword("wrong1", "secret2").blockingGet().isError)
        AccountRepository.changePassword("secret1", "secret2").blockingGet()
        assertEquals("secret2", settings.getAccountPassword())
        AccountRepository.changeEmail("b@mail.example").blockingGet().store()
        assertEquals("b@mail.example", settings.getAccount()!!.user!!.email)
        AccountRepository.changePhone("+8613800000000").blockingGet().store()

        // A sign-in from another device adds a device to the account.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "second")
        val other = AccountRepository.getTokenPhone("+8613800000000", "secret2").blockingGet()
        assertEquals(2, other.account!!.devices!!.size)
        val device = other.account!!.devices!!.first { it.aToken == other.account!!.token }
        assertEquals(1, AccountRepository.deleteDevice(device.aToken!!).blockingGet().account!!.devices!!.size)
        AccountRepository.deleteDevice(device.aToken!!).test().await().assertError(IOException::class.java)
        assertTrue(AccountRepository.deleteAccount().blockingGet().success)
        assertTrue(AccountRepository.getTokenEmail("b@mail.example", "secret2").blockingGet().isError)
    }
}
