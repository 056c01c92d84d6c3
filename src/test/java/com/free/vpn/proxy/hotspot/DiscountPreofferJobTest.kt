package com.free.vpn.proxy.hotspot

import android.content.Intent
import android.os.Looper
import androidx.core.view.isVisible
import com.free.vpn.proxy.hotspot.app.appContainer
import com.free.vpn.proxy.hotspot.app.instance
import com.free.vpn.proxy.hotspot.data.model.config.DiscountPromoConfig
import com.free.vpn.proxy.hotspot.data.model.config.DiscountPromoVariant
import com.free.vpn.proxy.hotspot.data.model.config.DiscountPromoVariantType
import com.free.vpn.proxy.hotspot.ui.billing.preoffer.PreofferFragment
import com.free.vpn.proxy.hotspot.ui.main.MainActivity
import com.free.vpn.proxy.hotspot.ui.main.vpn.VpnFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The discount pre-offer of the config runs from the start: the drawer shows its discount label and
 * the main screen opens the pre-offer screen once.
 */
@RunWith(RobolectricTestRunner::class)
class DiscountPreofferJobTest {
    private val app = RuntimeEnvironment.getApplication()
    private val store: SettingsStore3 get() = app.appContainer.settingsStore.instance()

    @Test
    fun theConfigsPreofferRunsTheDrawerShowsItsLabelAndTheMainScreenOpensIt() {
        store.discountPromoConfig = DiscountPromoConfig(
            listOf(DiscountPromoVariant("pre", 1, titles = listOf("-50% today"), type = DiscountPromoVariantType.Preoffer))
        )
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val activity = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get()
        val label = activity.drawerWrapper.binding.discountPrice
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (label.isVisible && activity.screen() is PreofferFragment) break
            Thread.sleep(20)
        }
        assertTrue(label.isVisible)
        assertEquals("-50% today", label.text.toString())
        assertTrue("screen: ${activity.screen()}", activity.screen() is PreofferFragment)
        assertTrue(store.preofferShown)
        activity.onBackPressedDispatcher.onBackPressed()
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertTrue("screen: ${activity.screen()}", activity.screen() is VpnFragment)
    }
}
