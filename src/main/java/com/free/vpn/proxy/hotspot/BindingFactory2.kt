package com.free.vpn.proxy.hotspot

import androidx.fragment.app.Fragment
import com.lanvenor.vpn.oxy.dot.hot.databinding.DialogTrialCompletedBinding
import com.lanvenor.vpn.oxy.dot.hot.databinding.DialogTrialDailyExpired1Binding
import com.lanvenor.vpn.oxy.dot.hot.databinding.DialogTrialLimitationsBinding
import com.lanvenor.vpn.oxy.dot.hot.databinding.DialogVpnErrorBinding
import com.lanvenor.vpn.oxy.dot.hot.databinding.FragmentSbsMainBinding
import kotlin.jvm.internal.Lambda

/**
 * Shared binder lambda like BindingFactory, for the later screens: the kind picks the binding made
 * from the fragment's view. requireView throws when the fragment has no view.
 */
class BindingFactory2(
    arity: Int,
    @JvmField val kind: Int,
) : Lambda<Any?>(arity), (Any?) -> Any? {

    override fun invoke(v: Any?): Any? = when (kind) {
        12 -> FragmentSbsMainBinding.bind((v as Fragment).requireView())
        16 -> DialogTrialCompletedBinding.bind((v as Fragment).requireView())
        18 -> DialogTrialDailyExpired1Binding.bind((v as Fragment).requireView())
        22 -> DialogTrialLimitationsBinding.bind((v as Fragment).requireView())
        27 -> DialogVpnErrorBinding.bind((v as Fragment).requireView())
        else -> throw IllegalArgumentException("No binding of kind $kind")
    }
}
