/*
 * Bottom sheet showing an order summary and payment choices for the subscription item picked in
 * its parent fragment. It shares the parent's SubscriptionVM, reuses the parent's adapter, and
 * calls back through PayMethodsHost for the continue button and for expanding the panel.
 * vm.isAccountBalanceLogic switches between two layouts: a price summary with the pay-method grid,
 * or an account-balance card. In observeState, the VIP flag restyles the create-order button, and
 * changes to the selected item or the balance are collected while the view lifecycle is active.
 */
package com.free.vpn.proxy.hotspot.ui.billing.subscription.new_paywall

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.lanvenor.vpn.oxy.dot.hot.R
import com.lanvenor.vpn.oxy.dot.hot.databinding.FragmentPayMethodsBottomSheetBinding
import com.free.vpn.proxy.hotspot.ContextColors
import com.free.vpn.proxy.hotspot.MultiCaseSuspendLambda
import com.free.vpn.proxy.hotspot.PairingContinuation
import com.free.vpn.proxy.hotspot.data.model.config.PayMethod
import com.free.vpn.proxy.hotspot.PayMethodsHost
import com.free.vpn.proxy.hotspot.SubscriptionItemVM
import com.free.vpn.proxy.hotspot.ViewBindingDefaults
import com.free.vpn.proxy.hotspot.ViewStateCollector
import com.free.vpn.proxy.hotspot.data.model.auth.AccountBalance
import com.free.vpn.proxy.hotspot.formatPercent
import com.free.vpn.proxy.hotspot.mapState
import com.free.vpn.proxy.hotspot.orFalse
import com.free.vpn.proxy.hotspot.orZero
import com.free.vpn.proxy.hotspot.ui.billing.subscription.SubscriptionVM
import com.free.vpn.proxy.hotspot.ui.billing.update_vip.UpdateToVipFragment
import com.free.vpn.proxy.hotspot.viewBinding
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class PayMethodsBottomSheetFragment : Hilt_PayMethodsBottomSheetFragment(R.layout.fragment_pay_methods_bottom_sheet) {
    private val vb: FragmentPayMethodsBottomSheetBinding by viewBinding(
        FragmentPayMethodsBottomSheetBinding::bind,
        ViewBindingDefaults.emptyCallback
    )
    /**
     * ownerProducer scopes the view model to the parent fragment, so this sheet reads the same
     * SubscriptionVM instance as the parent.
     */
    private val vm: SubscriptionVM by viewModels(ownerProducer = { requireParentFragment() })

    private var lastSelectedPayMethod: PayMethod = PayMethod.Undefined

    private val isUpdateVipScreen: Boolean
        get() = requireParentFragment() is UpdateToVipFragment

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        vb.run {
            // The adapter belongs to the parent. If the parent is not a PayMethodsHost, the list
            // gets no adapter and shows nothing.
            payMethods.adapter = (requireParentFragment() as? PayMethodsHost)?.payMethodsAdapter
            payMethods.layoutManager = GridLayoutManager(requireContext(), 2)
            payFromBalanceGroup.isVisible = vm.isAccountBalanceLogic
        }
    }

    fun onSubscriptionItemSelected(
        hp: SubscriptionItemVM,
        orAccBalance: AccountBalance?
    ) = vb.run {
        val isHpWithDiscount = hp.discountPercent != null
        val accountBalanceConfig = vm.accountBalanceConfig
        // This is true only when the balance config exists and its extra discount is enabled with
        // a positive value. On its own it can make the discount amount visible even when the item
        // has no discount.
        val isExtraDiscountOnAccBalance =
            accountBalanceConfig?.options?.extraDiscount?.let { it.enabled.orFalse() && it.discount.orZero() > 0 } == true

        val productPrice = hp.formatCurrencyAmount(ContextColors.formatAmount(hp.getFullPrice()))
        val discountPercent: Float = hp.discountPercent?.toFloat() ?: 0.5f
        // discountPercent is used as a fraction. For a full price of 10 and 0.2, the discount line
        // shows 2 and the total computed next becomes 8.
        val discountPrice = hp.formatCurrencyAmount(ContextColors.formatAmount(hp.getFullPrice() * (discountPercent.takeIf { it > 0 } ?: 1f)))
        var totalPrice = hp.getFullPrice() * (1 - discountPercent)
        if ("%.2f".format(totalPrice).startsWith("0")) {
            totalPrice -= 0.01f
        }

        val finalTotalPrice = hp.formatCurrencyAmount(ContextColors.formatAmount(totalPrice))

        // VIP items get a " VIP" suffix, and spans are cleared so the name shows as plain text.
        // When buildT1Text returns null, a fixed string is used instead.
        val productNameText = hp.buildT1Text(requireContext())?.apply {
            if (hp.isVip) append(" VIP")
            clearSpans()
        }
        val displayProductName: CharSequence = productNameText ?: getString(2132084420)

        // Only balance mode can be insufficient, so in pay-method mode the hint stays hidden and
        // the button keeps its normal label.
        val isInsufficientBalance = vm.isAccountBalanceLogic && orAccBalance?.amount.orZero() < totalPrice

        orderSummaryCard.run {
            productNameField.text = displayProductName
            originalAmountValue.text = productPrice
            discountAmountValue.text = "-$discountPrice"
            discount.isVisible = isHpWithDiscount
            discount.text = getString(
                2132083831,
                discountPercent.formatPercent()
            )
            discountAmountValue.isVisible = isHpWithDiscount || isExtraDiscountOnAccBalance
            finalAmountValue.text = finalTotalPrice
        }
        // The summary card and the pay-method grid show only outside balance mode, and the balance
        // card shows only inside it.
        orderSummaryCard.root.isVisible = vm.isAccountBalanceLogic.not()
        orderAccountBalanceCard.run {
            currentBalanceValue.text = "${ContextColors.formatAmount(orAccBalance?.amount.orZero().toFloat())}${getString(2132083009)}"
            insufficientBalanceHint.isVisible = isInsufficientBalance
        }
        orderAccountBalanceCard.root.isVisible = vm.isAccountBalanceLogic
        payMethods.isVisible = vm.isAccountBalanceLogic.not()
        btnCreateOrder.text =
            getString(if (isInsufficientBalance) 2132084344 else 2132082766)
        // The host gets two mutually exclusive flags: the first means balance mode without enough
        // funds, the second means balance mode with enough. Outside balance mode both are false.
        btnCreateOrder.setOnClickListener {
            (requireParentFragment() as? PayMethodsHost)?.handleContinueClick(
                isInsufficientBalance && vm.isAccountBalanceLogic,
                !isInsufficientBalance && vm.isAccountBalanceLogic
            )
        }
        // In balance mode, each call also asks the host to expand the panel.
        if (vm.isAccountBalanceLogic) {
            (requireParentFragment() as? PayMethodsHost)?.expandPayMethodsPanel()
        }
    }

    /**
     * The button background and text color follow the VIP flag; observeState runs this on each
     * change of that flag.
     */
    private fun onVipStatusChanged(isVipScreen: Boolean) = vb.run {
        btnCreateOrder.setBackgroundResource(if (isVipScreen) 2131234119 else 2131234118)
        btnCreateOrder.setTextColor(ContextColors.getColor(if (isVipScreen) requireContext() else requireContext(), if (isVipScreen) 2131100540 else 2131099726))
    }

    override fun observeState() {
        observeWithFocus(vm.viewState, ViewStateCollector.vipScreenProperty) { onVipStatusChanged(it as Boolean) }
        // The selected item and the balance are combined into one value. distinctUntilChanged
        // drops repeats, and flowWithLifecycle with launchIn pauses collection when the view stops
        // and ends it when the view is destroyed.
        combine(
            vm.viewState.mapState { it.subscriptionItem },
            vm.currentAccountBalanceFlow,
            PairingContinuation(3, 0, null)
        )
            .distinctUntilChanged()
            .onEach(MultiCaseSuspendLambda(8, this, null) as suspend (Any?) -> Unit).flowWithLifecycle(viewLifecycleOwner.lifecycle).launchIn(viewLifecycleOwner.lifecycleScope)
    }

    fun onPayMethodSelected(payMethod: PayMethod) {
        lastSelectedPayMethod = payMethod
    }
}
