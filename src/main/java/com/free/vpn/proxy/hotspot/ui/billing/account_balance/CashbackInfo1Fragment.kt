/*
 * Shows an informational cashback screen. When its view is created, it reports a show event,
 * colors two phrases inside each of four card titles, and wires two buttons. Every analytics
 * report builds the same map of actionGroup, action and screen from a BalanceTopUpAction and sends
 * it through the injected tracker as a "UserActionsAndroid" event. The top-up button reports its
 * click and opens the balance top-up screen with the Default origin. The learn-more button reports
 * its click and follows the action_go_features navigation action. The screen declares Back
 * navigation, a fixed title resource and no bottom support sheet.
 */
package com.free.vpn.proxy.hotspot.ui.billing.account_balance

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.ActionOnlyNavDirections
import com.lanvenor.vpn.oxy.dot.hot.R
import com.lanvenor.vpn.oxy.dot.hot.databinding.FragmentCashbackInfo1Binding
import com.free.vpn.proxy.hotspot.AnalyticsEventImpl
import com.free.vpn.proxy.hotspot.AnalyticsTracker
import com.free.vpn.proxy.hotspot.AnalyticsTrackerImpl
import com.free.vpn.proxy.hotspot.BalanceTopUpNavDirections
import com.free.vpn.proxy.hotspot.ContextColors
import com.free.vpn.proxy.hotspot.MapUtils
import com.free.vpn.proxy.hotspot.NavRole
import com.free.vpn.proxy.hotspot.NavigationUtils
import com.free.vpn.proxy.hotspot.StringUtils2
import com.free.vpn.proxy.hotspot.ViewBindingDefaults
import com.free.vpn.proxy.hotspot.ViewBindingDelegates
import com.free.vpn.proxy.hotspot.data.model.analytics.user_action.contracts.BalanceTopUpAction
import com.free.vpn.proxy.hotspot.ui.billing.BalanceTopUpLaunchOrigin
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@StabilityInferred(0)
@AndroidEntryPoint
class CashbackInfo1Fragment : Hilt_CashbackInfo1Fragment(R.layout.fragment_cashback_info1) {

    /**
     * Hilt injects this when the fragment attaches, which happens before onViewCreated. Reading it
     * earlier throws UninitializedPropertyAccessException because the property is lateinit.
     */
    @Inject
    lateinit var analytics: AnalyticsTracker

    /**
     * Gives access to the layout's views through FragmentCashbackInfo1Binding, which the bind
     * lambda builds from the fragment's root view.
     */
    private val vb: FragmentCashbackInfo1Binding by ViewBindingDelegates.viewBinding(
        this,
        { view: View -> FragmentCashbackInfo1Binding.bind(view) },
        ViewBindingDefaults.defaultCallback,
    )

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Report the screen show as a user action
        val tracker = analytics
        val action: BalanceTopUpAction = BalanceTopUpAction.CashbackInfo1Show
        // The track call after this map casts the tracker with an unchecked "as". If the injected
        // AnalyticsTracker is not an AnalyticsTrackerImpl, a ClassCastException ends onViewCreated
        // before any card text is set.
        val params = MapUtils.mapOf(
            "actionGroup" to action.actionGroup,
            "action" to action.actionName,
            "screen" to StringUtils2.orDefault(null, ""),
        )
        (tracker as AnalyticsTrackerImpl).track(AnalyticsEventImpl(620, "UserActionsAndroid", params), true, true)

        with(vb) {
            // Each card text gets its two highlighted parts colored
            cardTitle1.text = SpannedString(
                SpannableStringBuilder().apply {
                    // Each title is built the same way. The full string is appended, then each
                    // highlight phrase is located with indexOf and colored over the range from
                    // start to start plus length. Both phrases must occur in the full text, and
                    // only their first occurrence is colored. For example, a phrase of length 6
                    // found at index 10 gets a span from 10 up to 16.
                    val fullText = getString(2132084332)
                    append(fullText)
                    val firstPart = getString(2132084333)
                    val secondPart = getString(2132084334)
                    val firstStart = fullText.indexOf(firstPart)
                    // Flag 0 is passed. A new ForegroundColorSpan is created for each phrase
                    // because setting the same span object again would move it rather than add a
                    // second range.
                    setSpan(
                        ForegroundColorSpan(ContextColors.getColor(requireContext(), 2131099675)),
                        firstStart, firstPart.length + firstStart, 0
                    )
                    val secondStart = fullText.indexOf(secondPart)
                    setSpan(
                        ForegroundColorSpan(ContextColors.getColor(requireContext(), 2131099675)),
                        secondStart, secondPart.length + secondStart, 0
                    )
                }
            )
            // This card is built exactly like cardTitle1 but with its own three strings, and the
            // remaining two cards follow the same pattern.
            cardTitle2.text = SpannedString(
                SpannableStringBuilder().apply {
                    val fullText = getString(2132084335)
                    append(fullText)
                    val firstPart = getString(2132084336)
                    val secondPart = getString(2132084337)
                    val firstStart = fullText.indexOf(firstPart)
                    setSpan(
                        ForegroundColorSpan(ContextColors.getColor(requireContext(), 2131099675)),
                        firstStart, firstPart.length + firstStart, 0
                    )
                    val secondStart = fullText.indexOf(secondPart)
                    setSpan(
                        ForegroundColorSpan(ContextColors.getColor(requireContext(), 2131099675)),
                        secondStart, secondPart.length + secondStart, 0
                    )
                }
            )
            cardTitle3.text = SpannedString(
                SpannableStringBuilder().apply {
                    val fullText = getString(2132084338)
                    append(fullText)
                    val firstPart = getString(2132084339)
                    val secondPart = getString(2132084340)
                    val firstStart = fullText.indexOf(firstPart)
                    setSpan(
                        ForegroundColorSpan(ContextColors.getColor(requireContext(), 2131099675)),
                        firstStart, firstPart.length + firstStart, 0
                    )
                    val secondStart = fullText.indexOf(secondPart)
                    setSpan(
                        ForegroundColorSpan(ContextColors.getColor(requireContext(), 2131099675)),
                        secondStart, secondPart.length + secondStart, 0
                    )
                }
            )
            cardTitle4.text = SpannedString(
                SpannableStringBuilder().apply {
                    val fullText = getString(2132084329)
                    append(fullText)
                    val firstPart = getString(2132084330)
                    val secondPart = getString(2132084331)
                    val firstStart = fullText.indexOf(firstPart)
                    setSpan(
                        ForegroundColorSpan(ContextColors.getColor(requireContext(), 2131099675)),
                        firstStart, firstPart.length + firstStart, 0
                    )
                    val secondStart = fullText.indexOf(secondPart)
                    setSpan(
                        ForegroundColorSpan(ContextColors.getColor(requireContext(), 2131099675)),
                        secondStart, secondPart.length + secondStart, 0
                    )
                }
            )
            // The click is reported before navigating, so the event is tracked even if the
            // navigate call throws.
            topUpButton.setOnClickListener {
                val clickTracker = this@CashbackInfo1Fragment.analytics
                val clickAction: BalanceTopUpAction = BalanceTopUpAction.CashbackInfo1TopUpClick
                val clickParams = MapUtils.mapOf(
                    "actionGroup" to clickAction.actionGroup,
                    "action" to clickAction.actionName,
                    "screen" to StringUtils2.orDefault(null, ""),
                )
                (clickTracker as AnalyticsTrackerImpl).track(
                    AnalyticsEventImpl(620, "UserActionsAndroid", clickParams), true, true
                )
                // Opens balance top-up with the Default origin, which BalanceTopUpFragmentArgs
                // would also choose if the origin were left out of the arguments.
                NavigationUtils.navigate(
                    this@CashbackInfo1Fragment,
                    BalanceTopUpNavDirections(BalanceTopUpLaunchOrigin.Default),
                    null
                )
            }
            // Uses the same report-then-navigate order as the top-up button, but with the
            // learn-more action.
            learnButton.setOnClickListener {
                val clickTracker = this@CashbackInfo1Fragment.analytics
                val clickAction: BalanceTopUpAction = BalanceTopUpAction.CashbackInfo1LearnMoreClick
                val clickParams = MapUtils.mapOf(
                    "actionGroup" to clickAction.actionGroup,
                    "action" to clickAction.actionName,
                    "screen" to StringUtils2.orDefault(null, ""),
                )
                (clickTracker as AnalyticsTrackerImpl).track(
                    AnalyticsEventImpl(620, "UserActionsAndroid", clickParams), true, true
                )
                // ActionOnlyNavDirections carries no arguments; only the destination action id is
                // given.
                NavigationUtils.navigate(
                    this@CashbackInfo1Fragment,
                    ActionOnlyNavDirections(R.id.action_go_features),
                    null
                )
            }
        }
    }

    /**
     * These are overrides of supertype properties, and each getter returns a constant every time
     * it is read.
     */
    override val navRole: NavRole get() =
        NavRole.Back

    override val titleResId: Int get() =
        2132082955

    override val showBottomSupportSheet: Boolean get() =
        false
}
