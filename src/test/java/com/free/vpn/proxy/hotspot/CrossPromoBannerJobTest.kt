package com.free.vpn.proxy.hotspot

import android.content.Intent
import android.view.View
import com.free.vpn.proxy.hotspot.StubServersApp.Companion.idleUntil
import com.free.vpn.proxy.hotspot.app.PandaApp
import com.free.vpn.proxy.hotspot.app.appContainer
import com.free.vpn.proxy.hotspot.app.instance
import com.free.vpn.proxy.hotspot.data.remote.AccountRepository
import com.free.vpn.proxy.hotspot.ui.main.MainActivity
import com.free.vpn.proxy.hotspot.ui.main.vpn.VpnFragment
import com.lanvenor.vpn.oxy.dot.hot.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The main config's cross-promo banner on the main screen of the started app: its tap and its close. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StubServersApp::class)
class CrossPromoBannerJobTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = (app as? StubServersApp)?.stopServers() ?: Unit

    private fun MainActivity.banner() =
        (supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment as VpnFragment).vb.crossPromoContainer

    @Test
    fun theConfigsBannerOpensThePromoPageWithTheTokenAndItsCloseHidesItForGood() {
        (app as StubServersApp).launch()
        val settings = app.appContainer.appSettings.instance<AppSettings>() as AccountRepository2
        // A signed-in user: the promo page gets the account's token.
        AccountRepository.signUpEmail("user@mail.example", "secret1", null).blockingGet()
        settings.saveLoginResponse(AccountRepository.getTokenEmail("user@mail.example", "secret1").blockingGet(), AttributionSource.UNDEFINED)
        idleUntil { CrossPromoVisibility.loadConfig() != null }
        // The app opened again, with the config the start stored.
        val activity = (app as StubServersApp).launch()
        val banner = activity.banner()
        assertTrue(banner.getChildAt(0).isShown)
        banner.findViewById<View>(R.id.cross_promo_image)!!.performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://promo.example/cross?source=crosspromo&token=" + settings.getAccount()!!.user!!.token, opened.dataString)

        banner.findViewById<View>(R.id.cross_promo_close)!!.performClick()
        assertEquals(0, banner.childCount)
        assertEquals(0, (app as StubServersApp).launch().banner().childCount)
    }

    /**
     * Each rule that hides the banner: switched off, another audience, no image, closed before. The app
     * without the stub servers, whose config would replace the one each case stores.
     */
    @Test
    @Config(application = PandaApp::class)
    fun theBannerHidesWhenTheConfigIsOffForOthersOrWithoutImageOrClosed() {
        val promo = CrossPromoVisibility(app, app.appContainer.appSettings.instance(), app.appContainer.settingsStore.instance())
        fun shown(config: String): Boolean {
            AppPrefs.prefs.edit().putString("crossPromoConfig", config).apply()
            return promo.shouldShowBanner()
        }
        val page = """"promoUrl":"https://promo.example/?a=1""""
        assertTrue(shown("""{"enabled":true,"showConf":{"showType":"All","percentage":100},$page,"fallbackBannerResId":"img_promo_test"}"""))
        assertFalse(shown("""{"enabled":false,"showConf":{"showType":"All","percentage":100},$page,"fallbackBannerResId":"img_promo_test"}"""))
        assertFalse(shown("""{"enabled":true,"showConf":{"showType":"Active","percentage":100},$page,"fallbackBannerResId":"img_promo_test"}"""))
        assertFalse(shown("""{"enabled":true,"showConf":{"showType":"All","percentage":100},$page,"fallbackBannerResId":"no_such_image"}"""))
        AppPrefs.prefs.edit().putBoolean("cross_promo_banner_hidden", true).apply()
        assertFalse(shown("""{"enabled":true,"showConf":{"showType":"All","percentage":100},$page,"fallbackBannerResId":"img_promo_test"}"""))
    }
}
