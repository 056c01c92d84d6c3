package com.free.vpn.proxy.hotspot.ui.components.stateview

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import com.free.vpn.proxy.hotspot.VpnState
import com.free.vpn.proxy.hotspot.data.model.vpn.Server

/** The orange connection state view: the same hint bubble as [CustomBrandView] (MultiTaskCoroutine). */
class OrangeStateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : CustomBrandView(context, attrs) {

    /** The hint the view gives (its description): the connection state and the chosen server's country. */
    fun setHintState(state: VpnState, server: Server? = null) {
        contentDescription = listOfNotNull(state.state.name, server?.countryName).joinToString(", ")
    }

    companion object {
        /** Scales the hint bubble by the animator's value (OrangeStateViewAnimator mode 0). */
        @JvmStatic
        fun updateBubbleScale(view: OrangeStateView, animator: ValueAnimator) =
            CustomBrandView.applyPrimaryAnimation(view, animator)

        /** Moves the hint bubble down by the animator's value (OrangeStateViewAnimator mode 1). */
        @JvmStatic
        fun updateBubbleOffset(view: OrangeStateView, animator: ValueAnimator) =
            CustomBrandView.applySecondaryAnimation(view, animator)
    }
}
