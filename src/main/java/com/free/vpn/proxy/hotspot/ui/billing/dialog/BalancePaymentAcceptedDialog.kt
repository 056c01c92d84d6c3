/*
 * Confirms an accepted balance top-up. It reads the current account from the injected repository
 * and shows the formatted balance. The continue-to-subscription button appears only for a
 * non-default launch origin. Each button is wired through BalancePaymentClickListener with an
 * action code that lands on a companion method, which runs the matching constructor callback and
 * then dismisses.
 */
package com.free.vpn.proxy.hotspot.ui.billing.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import com.lanvenor.vpn.oxy.dot.hot.R
import com.lanvenor.vpn.oxy.dot.hot.databinding.DialogBalancePurchaseAcceptedBinding
import com.free.vpn.proxy.hotspot.AccountRepository2
import com.free.vpn.proxy.hotspot.AppSettings
import com.free.vpn.proxy.hotspot.BalancePaymentClickListener
import com.free.vpn.proxy.hotspot.ContextColors
import com.free.vpn.proxy.hotspot.DimensionUtils
import com.free.vpn.proxy.hotspot.ui.billing.BalanceTopUpLaunchOrigin
import com.free.vpn.proxy.hotspot.viewBinding
import javax.inject.Inject

class BalancePaymentAcceptedDialog(
    private val origin: BalanceTopUpLaunchOrigin?,
    private val onContinueSubscriptionClicked: () -> Unit = {},
    private val onBackHomeClicked: () -> Unit = {},
) : Hilt_BalancePaymentAcceptedDialog(R.layout.dialog_balance_purchase_accepted) {

    @Inject lateinit var appSettingRepository : AppSettings

    override val width: Int = DimensionUtils.dpToPx(360)

    private val vb by viewBinding(DialogBalancePurchaseAcceptedBinding::bind)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Back presses and outside touches can't dismiss the dialog, so only its buttons close
            // it.
            isCancelable = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The injected AppSettings must be an AccountRepository2, or this cast throws; the value
        // is read once, so later balance changes aren't shown.
        val account = (appSettingRepository as AccountRepository2).accountFlow.value

        // A missing account or balance shows as "0"; a non-numeric balance string would make
        // toFloat throw.
        val amount =  account?.accountBalance?.balance ?: "0"
        val formattedBalance = ContextColors.formatAmount(amount.toFloat())

        vb.desc.text = getString(R.string.dot_balance_topup_description, formattedBalance)

        vb.continueToSubscriptionButton.isVisible = origin != null && origin != BalanceTopUpLaunchOrigin.Default

        // Codes 0, 1 and 2 select onCloseClick, onContinueSubscriptionClick and onBackHomeClick;
        // close only dismisses and runs neither callback.
        vb.btnClose.setOnClickListener(BalancePaymentClickListener(this, 0))

        vb.continueToSubscriptionButton.setOnClickListener(BalancePaymentClickListener(this, 1))
        vb.backHomeButton.setOnClickListener(BalancePaymentClickListener(this, 2))
    }

    companion object {
        /** BalancePaymentClickListener action 0. */
        @JvmStatic
        fun onCloseClick(dialog: BalancePaymentAcceptedDialog, view: View) { dialog.dismiss() }

        /** BalancePaymentClickListener action 1. */
        @JvmStatic
        fun onContinueSubscriptionClick(dialog: BalancePaymentAcceptedDialog, view: View) {
            // The callback runs before dismiss, while the dialog is still showing.
            dialog.onContinueSubscriptionClicked()
            dialog.dismiss()
        }

        /** BalancePaymentClickListener's other actions. */
        @JvmStatic
        fun onBackHomeClick(dialog: BalancePaymentAcceptedDialog, view: View) {
            dialog.onBackHomeClicked()
            dialog.dismiss()
        }
    }
}
