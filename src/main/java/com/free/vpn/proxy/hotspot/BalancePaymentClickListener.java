/*
 * Routes a click on a view of BalancePaymentAcceptedDialog to one of three static handlers on that
 * dialog, chosen by the action code fixed at construction.
 */
package com.free.vpn.proxy.hotspot;

import android.view.View;

import com.free.vpn.proxy.hotspot.ui.billing.dialog.BalancePaymentAcceptedDialog;

public final class BalancePaymentClickListener implements View.OnClickListener {
    public final BalancePaymentAcceptedDialog dialog;
    public final int action;

    public BalancePaymentClickListener(BalancePaymentAcceptedDialog balancePaymentAcceptedDialog, int i) {
        this.action = i;
        this.dialog = balancePaymentAcceptedDialog;
    }

    public final void onClick(View view) {
        // Action 0 goes to onCloseClick, 1 to onContinueSubscriptionClick, and any other value,
        // not only 2, to onBackHomeClick; each handler receives the dialog and the clicked view.
        switch (this.action) {
            case 0:
                BalancePaymentAcceptedDialog.onCloseClick(this.dialog, view);
                return;
            case 1:
                BalancePaymentAcceptedDialog.onContinueSubscriptionClick(this.dialog, view);
                return;
            default:
                BalancePaymentAcceptedDialog.onBackHomeClick(this.dialog, view);
                return;
        }
    }
}
