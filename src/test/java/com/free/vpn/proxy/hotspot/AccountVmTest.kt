// Waits for ui.base (helper E) and the auth_error_* strings: rename to AccountVmTest.kt once they are in.
package com.free.vpn.proxy.hotspot

import android.os.Looper
import com.free.vpn.proxy.hotspot.data.model.auth.AccountResponse
import com.free.vpn.proxy.hotspot.data.model.analytics.base.AnalyticsEvent
import com.free.vpn.proxy.hotspot.data.remote.AccountRepository
import com.free.vpn.proxy.hotspot.ui.signup.fragments.change_password.ChangePasswordVM
import com.free.vpn.proxy.hotspot.ui.signup.fragments.login.LoginVM
import com.lanvenor.vpn.oxy.dot.hot.R
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.account.AccountServer

@RunWith(RobolectricTestRunner::class)
class AccountVmTest {
    private lateinit var server: AccountServer
    private lateinit var settings: AccountRepository2

    private val attribution = object : AttributionDataRepository2 {
        override suspend fun getAttributionData() = mutableMapOf<String, String>()
        override suspend fun loadLocal(): String? = null
        override suspend fun attribute(data: String, source: AttributionSource) {}
        override fun save(response: AccountResponse) {}
    }
    private val analytics = object : AnalyticsTracker {
        override fun getTestIds() = LinkedHashMap<String, String>()
        override fun sendEvent(eventData: AnalyticsEvent, factBuy: Boolean, oneTime: Boolean) {}
    }

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        settings = AccountRepository2(app)
        AccountRepository.init(app, null, null, null)
        server = AccountServer.start()
        AccountRepository.setApiUrls(listOf(server.url))
        AccountRepository.signUpEmail("user@mail.example", "secret1", null).blockingGet()
    }

    @After
    fun tearDown() = server.stop()

    private fun awaitIdle(loading: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        do {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        } while (loading() && System.currentTimeMillis() < end)
    }

    @Test
    fun logInWithWrongThenRightPassword() {
        val vm = LoginVM(settings, attribution, analytics)
        vm.makeEmailSignIn("user@mail.example", "wrong1")
        awaitIdle { vm.viewState.value.isLoading || vm.viewState.value.errorLabel == null }
        assertEquals(ColorResource(R.string.auth_error_wrong_password), vm.viewState.value.errorLabel)
        assertEquals("", settings.getString("nekot_tnuocca"))

        vm.updateState { it.clearErrors() }
        vm.makeEmailSignIn("user@mail.example", "secret1")
        awaitIdle { settings.getString("nekot_tnuocca").isEmpty() }
        assertNull(vm.viewState.value.errorLabel)
        assertEquals("user@mail.example", settings.getAccount()!!.user!!.email)
    }

    @Test
    fun devicesListAndDelete() {
        android.provider.Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, android.provider.Settings.Secure.ANDROID_ID, "second")
        AccountRepository.getTokenEmail("user@mail.example", "secret1").blockingGet()
            .also { settings.saveLoginResponse(it, AttributionSource.UNDEFINED) }
        val vm = com.free.vpn.proxy.hotspot.ui.main.profile.devices.DevicesVM(settings)
        val events = mutableListOf<Any>()
        val job = kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.Unconfined).launch { vm.event.collect { events.add(it) } }
        vm.loadDevices()
        awaitIdle { events.isEmpty() }
        val devices = (events.single() as DevicesLoaded).devices
        assertEquals(2, devices.size)
        val other = devices.first { it.aToken != settings.getString("nekot_tnuocca") }
        vm.deleteDevice(other)
        awaitIdle { events.size < 2 }
        assertEquals(DeviceDeleted(other), events[1])
        assertEquals(1, settings.getDevices().size)
        vm.deleteDevice(other)
        awaitIdle { events.size < 3 }
        assertEquals(DeviceDeleteFailed, events[2])
        job.cancel()
    }

    @Test
    fun formFieldRules() {
        val vm = LoginVM(settings, attribution, analytics)
        vm.makeEmailSignIn("user@", "secret1")
        assertEquals(SignupError(SignupErrorCode.EMAIL_INVALID), vm.viewState.value.emailError)
        vm.makePhoneSignIn("138 0000", "secret1")
        assertEquals(SignupError(SignupErrorCode.PHONE_INVALID), vm.viewState.value.phoneError)
        vm.makePhoneSignIn("+86 138-0000-0000", "")
        assertNull(vm.viewState.value.phoneError)
        assertEquals(SignupError(SignupErrorCode.EMPTY), vm.viewState.value.passwordError)
        assertTrue(!vm.viewState.value.isLoading)
    }

    @Test
    fun changePasswordChecksFieldsThenServer() {
        AccountRepository.getTokenEmail("user@mail.example", "secret1").blockingGet()
            .also { settings.saveLoginResponse(it, AttributionSource.UNDEFINED) }
        val vm = ChangePasswordVM(settings, analytics, attribution)
        vm.changePassword("secret1", "secret2", "secret3")
        assertEquals(SignupError(SignupErrorCode.PASSWORD_NOT_MATCH), vm.viewState.value.passwordConfirmationError)
        vm.changePassword("secret1", "abc", "abc")
        assertEquals(SignupError(SignupErrorCode.PASSWORD_SHORT), vm.viewState.value.newPasswordError)
        vm.updateState { it.clearErrors() }
        vm.changePassword("secret1", "secret2", "secret2")
        awaitIdle { settings.getAccountPassword() != "secret2" }
        assertEquals("secret2", settings.getAccountPassword())
        assertTrue(AccountRepository.getTokenEmail("user@mail.example", "secret2").blockingGet().account!!.success)
    }
}
