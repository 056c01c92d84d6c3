package com.free.vpn.proxy.hotspot.ui.components.stateview

import android.content.Context
import android.util.AttributeSet

/** The orange connection state view: the same hint bubble as [CustomBrandView] (MultiTaskCoroutine). */
class OrangeStateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : CustomBrandView(context, attrs)
