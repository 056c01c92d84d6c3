package com.free.vpn.proxy.hotspot

import androidx.fragment.app.Fragment

import com.lanvenor.vpn.oxy.dot.hot.databinding.DialogWechatConsentBinding
import com.lanvenor.vpn.oxy.dot.hot.databinding.FragmentWelcomeBinding

import kotlin.jvm.internal.Lambda

/**
 * Variant 0 binds the WeChat consent dialog and any other value binds the welcome screen.
 * requireView throws if the fragment has no view.
 */
class FragmentBindingLambda(arity: Int, val variant: Int) : Lambda<Any>(arity), (Fragment) -> Any {
    override fun invoke(p1: Fragment): Any = when (variant) {
        0 -> DialogWechatConsentBinding.bind(p1.requireView())
        else -> FragmentWelcomeBinding.bind(p1.requireView())
    }
}
