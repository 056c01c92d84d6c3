package com.free.vpn.proxy.hotspot.ui.billing.account_balance

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.lanvenor.vpn.oxy.dot.hot.R
import com.lanvenor.vpn.oxy.dot.hot.databinding.FragmentBalanceTopUpBinding
import com.free.vpn.proxy.hotspot.ViewBindingDefaults
import com.free.vpn.proxy.hotspot.ViewBindingDelegates
import com.free.vpn.proxy.hotspot.ui.billing.subscription.SubscriptionPayMethodsAdapter
import com.free.vpn.proxy.hotspot.ui.billing.subscription.SubscriptionVM

/** Account balance top-up screen: the amount typed in its amount field. */
class BalanceTopUpFragment : Fragment(R.layout.fragment_balance_top_up) {

    val vb: FragmentBalanceTopUpBinding by ViewBindingDelegates.viewBinding(
        this,
        { view: View -> FragmentBalanceTopUpBinding.bind(view) },
        ViewBindingDefaults.defaultCallback,
    )

    var currentAmount: Float = 0f

    /** Shared with the SubscriptionPayMethodsDialog this screen opens, which reads the same view model. */
    private val vm: SubscriptionVM by viewModels()

    /** The pay methods SubscriptionPayMethodsDialog lists for the top-up; the picked one goes to the view model. */
    val payMethodsAdapter: SubscriptionPayMethodsAdapter by lazy {
        SubscriptionPayMethodsAdapter(false) { vm.selectPayMethod(it) }
    }

    /** Recomputes the amount from the amount field (InputWatcher kind 0, on every edit); unparseable text is zero. */
    fun setAmount() {
        currentAmount = vb.amount.text.toString().toFloatOrNull() ?: 0f
    }

    companion object {
        /** Its views' click (ClickDispatcher2 kind 0); nothing in the code tells more, so it goes back. */
        fun onTopUpViewClick(fragment: BalanceTopUpFragment, view: View) {
            fragment.findNavController().popBackStack()
        }
    }
}
