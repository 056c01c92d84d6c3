/*
 * Bottom-sheet dialog where the user picks a pay method and then either creates an order or
 * closes. It shows the pay-method adapter that belongs to the parent screen and reads the parent's
 * SubscriptionVM only to style the create-order button. Each dismissal posts a fragment result
 * under RESULT_KEY whose CREATE_ORDER_KEY flag is true only if the create-order button was tapped,
 * so the parent learns how the dialog closed.
 */
package com.free.vpn.proxy.hotspot.ui.billing.subscription

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.lanvenor.vpn.oxy.dot.hot.R
import com.lanvenor.vpn.oxy.dot.hot.databinding.DialogSubscriptionPayMethods2Binding
import com.free.vpn.proxy.hotspot.AppSettings
import com.free.vpn.proxy.hotspot.dp
import com.free.vpn.proxy.hotspot.getColorCompat
import com.free.vpn.proxy.hotspot.viewBinding
import com.free.vpn.proxy.hotspot.ui.base.BaseDialogFragment
import com.free.vpn.proxy.hotspot.ui.billing.account_balance.BalanceTopUpFragment
import com.free.vpn.proxy.hotspot.ui.billing.personal_servers.PersonalServersSubsFragment

class SubscriptionPayMethodsDialog : BaseDialogFragment() {

    /**
     * Always 32dp narrower than maxWidth.
     */
    override val width: Number
        get() = maxWidth - 32.dp

    /**
     * Scoped to the parent fragment, so this is the parent's SubscriptionVM instance; the dialog
     * must be shown as a child fragment, or requireParentFragment throws.
     */
    private val vm by viewModels<SubscriptionVM>(
        ownerProducer = ::requireParentFragment
    )

    private val vb by viewBinding({ _: SubscriptionPayMethodsDialog ->
        DialogSubscriptionPayMethods2Binding.inflate(layoutInflater)
    })

    lateinit var settings: AppSettings

    /**
     * Set only by the create-order button and read in onDismiss; it stays false for the close
     * button and for any other dismissal.
     */
    private var shouldStartCreateOrderFlow = false

    override fun getTheme(): Int = com.google.android.material.R.style.ThemeOverlay_Material3_BottomSheetDialog

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val bottomSheet = dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
        // Clears the sheet container's background so that only the layout's own background shows.
        bottomSheet?.background = null

        dialog.window?.run {
            navigationBarColor = requireContext().getColorCompat(
                R.color.colorSurface
            )
        }

        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater,
                     container: ViewGroup?,
                     savedInstanceState: Bundle?): View {
        return vb.root
    }

    override fun onDismiss(dialog: DialogInterface) {

        // Posted before super.onDismiss on every dismissal, so the parent receives a result
        // whichever way the dialog closes.
        setFragmentResult(
            RESULT_KEY,
            bundleOf(
                CREATE_ORDER_KEY to shouldStartCreateOrderFlow
            )
        )

        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View,
                               savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is shared with the parent screen that opened this dialog
        vb.payMethods.adapter = when (requireParentFragment()) {
            is SubscriptionsFragment -> (requireParentFragment() as? SubscriptionsFragment)?.payMethodsAdapter
            is BalanceTopUpFragment -> (requireParentFragment() as? BalanceTopUpFragment)?.payMethodsAdapter
            is PersonalServersSubsFragment -> (requireParentFragment() as PersonalServersSubsFragment).payMethodsAdapter
            else -> null
        }
        // The flag is set before dismiss, so onDismiss reports true.
        vb.btnCreateOrder.setOnClickListener {
            shouldStartCreateOrderFlow = true
            dismiss()
        }
        // Read once from the current state; the button colours do not follow later changes to
        // isVipScreen while the dialog is open.
        if (vm.viewState.value.isVipScreen) {
            vb.btnCreateOrder.setBackgroundResource(
                R.drawable.bg_btn_buy_vip
            )
            vb.btnCreateOrder.setTextColor(
                requireContext().getColorCompat(R.color.white)
            )
        } else {
            vb.btnCreateOrder.setBackgroundResource(
                R.drawable.bg_btn_buy
            )
            vb.btnCreateOrder.setTextColor(
                requireContext().getColorCompat(R.color.black)
            )
        }
        // Closing leaves shouldStartCreateOrderFlow false, so the posted result tells the parent
        // not to create an order.
        vb.btnClose.setOnClickListener {
            dismiss()
        }
    }

    companion object {
        /**
         * Key of the result posted in onDismiss; its bundle holds a single boolean under
         * CREATE_ORDER_KEY.
         */
        const val RESULT_KEY = "SubscriptionPayMethodsDialogTest2Key"
        const val CREATE_ORDER_KEY = "SubscriptionPayMethodsDialogTest2CreateOrderKey"
    }
}
