/*
 * Routes a view click to one of three static handlers on the dialog, picked by the kind fixed at
 * construction.
 */
package com.free.vpn.proxy.hotspot;

import android.view.View;

import com.free.vpn.proxy.hotspot.ui.components.dialog.EmailInfoDialog;

public final class EmailInfoDialogClickListener implements View.OnClickListener {
    public final int kind;
    public final EmailInfoDialog dialog;

    public EmailInfoDialogClickListener(final EmailInfoDialog dialog, final int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.kind) {
            case 0: {
                EmailInfoDialog.onPrimaryClick(this.dialog, view);
                break;
            }
            case 1: {
                EmailInfoDialog.onSecondaryClick(this.dialog, view);
                break;
            }
            // Any kind other than 0 or 1, including negative values, falls through to the tertiary
            // handler.
            default: {
                EmailInfoDialog.onTertiaryClick(this.dialog, view);
            }
        }
    }
}
