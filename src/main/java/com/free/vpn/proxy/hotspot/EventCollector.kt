/*
 * Routes each emitted value to one of five handlers chosen by kind, casting target to whatever
 * type that branch needs. Kind 0 forwards a config state into DefaultConnectivity's events. Kind 1
 * handles a main event on MainActivity once its lifecycle is at least started. Kind 2 stores
 * pending settings, and kind 3 starts the support SDK. Any other kind rebuilds the promo banner in
 * VpnFragment's info container, loads its image and sends a banner-shown analytics event.
 */
package com.free.vpn.proxy.hotspot

import android.widget.ImageView
import androidx.lifecycle.withStarted
import androidx.navigation.ActionOnlyNavDirections
import coil.imageLoader
import coil.request.CachePolicy
import coil.request.ImageRequest
import com.lanvenor.vpn.oxy.dot.hot.R
import com.lanvenor.vpn.oxy.dot.hot.databinding.SpecialPromoInfoCardBinding
import com.free.vpn.proxy.hotspot.data.model.analytics.user_action.contracts.MainAction
import com.free.vpn.proxy.hotspot.data.model.config.DiscountPromoVariant
import com.free.vpn.proxy.hotspot.ui.main.MainActivity
import com.free.vpn.proxy.hotspot.ui.main.vpn.VpnFragment
import kotlinx.coroutines.flow.FlowCollector

/**
 * target and kind are fixed at construction; if the target's type does not match the kind's
 * branch, the first emit fails with a ClassCastException.
 */
class EventCollector(
    val target: Any,
    val kind: Int,
) : FlowCollector<Any?> {
    /**
     * Each branch casts p0 to its own type; kind 3 ignores p0 entirely.
     */
    override suspend fun emit(p0: Any?) {
        when (kind) {
            0 -> (target as DefaultConnectivity).events.emit(p0 as ConfigState)
            1 -> {
                val event = p0 as MainEvent
                val self = target as MainActivity
                // withStarted suspends this emit until the activity is at least STARTED, so
                // navigation and payment handling never run while it is stopped.
                self.lifecycle.withStarted {
                    when (event) {
                        is MainEvent.NewDirection -> self.handleNewDirection(event)
                        is MainEvent.ExpirationData -> self.handleSuccessfulPayment()
                        // The welcome screen, as an in-app action's launch opens it (DispatchFunction02 kind 5).
                        is ShowWelcomeScreen -> self.navController.navigate(ActionOnlyNavDirections(R.id.pass_social_notification))
                        // The start and the end of the subscription check change nothing on screen.
                        is DefaultSingleton, is SubscriptionCheckFinished -> Unit
                        else -> throw kotlin.NoWhenBranchMatchedException()
                    }
                }
            }

            // The emitted value is stored as it is, with no cast, so null is stored too.
            2 -> (target as SettingsStore).pendingSettings.set(p0)
            3 -> (target as SupportHelper).initSdk()
            else -> {
                val self = target as VpnFragment
                val controller = self.mainVm.discountController
                val infoContainer = self.vb.infoContainer
                val onBannerClick = FragmentLambda(self, 14)
                val discountController = controller as DiscountControllerImpl

                val adBinding = SpecialPromoInfoCardBinding.inflate(self.layoutInflater)
                val imageView = adBinding.image
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER)
                imageView.setOnClickListener(ClickDispatcher2(onBannerClick, 7))
                // Clearing the container first keeps exactly one banner in it, even when this
                // branch runs again.
                infoContainer.removeAllViews()
                infoContainer.addView(adBinding.getRoot())
                HotspotUtils.clipChildrenRecursively(infoContainer)
                // A null variant or banner falls through to the bundled test image; a variant
                // value of any other type throws here.
                val variantItem = discountController.variant.value as DiscountPromoVariant?
                val banner = variantItem?.mainScreenBanner
                // A Chinese locale takes imageCN and any other locale takes imageEN, so a
                // non-Chinese locale whose banner has only imageCN still shows the local drawable.
                val resource = if (AppPrefs.isChineseLocale())
                    banner?.imageCN
                else
                    banner?.imageEN
                val icon = if (resource != null) UrlIcon(resource) else ImageRes(R.drawable.img_promo_test)
                val imageView2 = adBinding.image
                if (icon is ImageRes) {
                    imageView2.setImageResource(icon.res)
                } else if (icon is UrlIcon) {
                    // The app's image loader (built at start), else coil's default one.
                    val imageLoader = AppLogger.imageLoader ?: imageView2.getContext().imageLoader
                    val requestBuilder = ImageRequest.Builder(imageView2.getContext())
                    requestBuilder.data(icon.url)
                    // Setting the target also resets the builder's resolved size and scale.
                    requestBuilder.target(imageView2)
                    // With both caches enabled, rebuilding the banner for the same URL can be
                    // served from memory or disk instead of the network.
                    requestBuilder.diskCachePolicy(CachePolicy.ENABLED)
                    requestBuilder.memoryCachePolicy(CachePolicy.ENABLED)
                    val request = requestBuilder.build()
                    // enqueue returns at once, and the image view is filled in later when the load
                    // completes.
                    imageLoader.enqueue(request)
                } else {
                    throw NoWhenBranchMatchedException()
                }
                // Hands the banner image's view id to the fragment's toolbar focus setup.
                self.setToolbarDownFocusId(adBinding.image.getId())

                // Report that the special offer banner was shown
                val analyticsTracker = discountController.tracker as AnalyticsTrackerImpl
                val action: MainAction = MainAction.SpecOfferShow
                // The event is sent on every run of this branch, so each rebuild counts as one
                // more show.
                analyticsTracker.sendEvent(
                    AnalyticsEventImpl(
                        620,
                        "UserActionsAndroid",
                        MapUtils.mapOf(
                            "actionGroup" to action.actionGroup,
                            "action" to action.actionName,
                            "screen" to
                                    StringUtils2.orDefault(
                                        null,
                                        ""
                                    )
                        )
                    ),
                    true,
                    true
                )
            }
        }
    }
}
