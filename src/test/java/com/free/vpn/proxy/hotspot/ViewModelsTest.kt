package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.data.model.analytics.base.AnalyticsEvent
import com.free.vpn.proxy.hotspot.data.model.auth.Account
import com.free.vpn.proxy.hotspot.ui.main.share.ShareVM
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ViewModelsTest {
    private val analytics = object : AnalyticsTracker {
        override fun getTestIds() = LinkedHashMap<String, String>()
        override fun sendEvent(eventData: AnalyticsEvent, factBuy: Boolean, oneTime: Boolean) {}
    }

    @Test
    fun shareScreenTakesTheInvitationCodeFromTheAccount() {
        val settings = AccountRepository2(RuntimeEnvironment.getApplication())
        val vm = ShareVM(settings, analytics)
        assertNull(vm.invitationCode)
        assertFalse(vm.showAffiliateTab)

        val promoCode = Account.PromoCode(code = "12345", type = "affiliate")
        settings.saveAccount(Account(success = true, user = Account.User(promoCode = promoCode)))
        assertEquals(12345L, vm.invitationCode)
        assertTrue(vm.showAffiliateTab)
    }
}
