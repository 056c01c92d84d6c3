package com.free.vpn.proxy.hotspot.ui.components.stateview

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.free.vpn.proxy.hotspot.ViewBindingHolder
import com.lanvenor.vpn.oxy.dot.hot.databinding.ViewBoostStateBinding

/**
 * The boost state view: its message (info_message) is shown, faded in and hidden by [animator]'s
 * run (StateAnimatorListener mode 0, BoostStateUpdateListener kind 1).
 */
class BoostStateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs), ViewBindingHolder {

    override val binding: ViewBoostStateBinding = ViewBoostStateBinding.inflate(LayoutInflater.from(context), this, true)

    var animator: ValueAnimator? = null
}
