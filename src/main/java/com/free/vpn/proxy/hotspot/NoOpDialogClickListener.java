/*
 * Dialog button listener that reads a static field of IntegrationValidatorDialogRowItem and takes
 * no other action; the dialog and button index are ignored.
 */
package com.free.vpn.proxy.hotspot;

import android.content.DialogInterface;

import io.branch.referral.validators.IntegrationValidatorDialogRowItem;

public final class NoOpDialogClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int ignored = IntegrationValidatorDialogRowItem.a;
    }
}
