/*
 * Bottom-sheet callback for the support drawer in MainActivity. It forwards slide offsets to the
 * overlay and the support panel, and it reports one analytics event each time the sheet reaches
 * the expanded state.
 */
package com.free.vpn.proxy.hotspot

import android.view.View
import androidx.core.view.isVisible
import com.free.vpn.proxy.hotspot.data.model.analytics.user_action.contracts.SupportAction
import com.free.vpn.proxy.hotspot.ui.main.MainActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Keeps the overlay in sync with the drawer and emits analytics when fully expanded.
 */
class SupportSheetCallback(
    private val activity: MainActivity,
) : BottomSheetBehavior.BottomSheetCallback() {

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        // Overlay opacity tracks the offset directly: 0 when collapsed is transparent, 1 when
        // expanded is fully opaque, and 0.5 when half open is half opaque.
        activity.vb.bottomSheetOverlay.alpha = slideOffset
        // Skipped when no support panel fragment is attached.
        activity.supportPanelFragment?.onSlidingOffsetChanged(slideOffset)
    }

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        // Only STATE_COLLAPSED hides the overlay; the dragging, settling and expanded states keep
        // it shown, so the alpha fade stays visible.
        val fade = newState != BottomSheetBehavior.STATE_COLLAPSED
        activity.vb.bottomSheetOverlay.isVisible = fade
        if (newState == BottomSheetBehavior.STATE_EXPANDED) {
            val analytics = activity.analytics
            val action: SupportAction = SupportAction.SupportMainClicked
            val map = MapUtils.mapOfPairs(
                "actionGroup" to action.actionGroup,
                "action" to action.actionName,
                "screen" to StringUtils2.orDefault(null, "")
            )
            val event = AnalyticsEventImpl(620, "UserActionsAndroid", map)
            (analytics as AnalyticsTracker).track(event, true, true)
        }
    }
}
