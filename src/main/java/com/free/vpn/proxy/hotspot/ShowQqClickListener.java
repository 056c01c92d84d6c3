/*
 * One click listener class serving two ShowQQDialog buttons. Type 0 forwards the click to the
 * dialog's close handler, and any other type forwards it to the copy handler, passing the dialog
 * and the clicked view.
 */
package com.free.vpn.proxy.hotspot;

import android.view.View;

import com.free.vpn.proxy.hotspot.ui.billing.dialog.ShowQQDialog;

public final class ShowQqClickListener implements View.OnClickListener {
  public final int type;
  public final ShowQQDialog dialog;

  public ShowQqClickListener(ShowQQDialog showQQDialog, int i) {
    this.type = i;
    this.dialog = showQQDialog;
  }

  @Override
  public final void onClick(View view) {
    switch (this.type) {
      case 0:
        ShowQQDialog.onCloseClick(this.dialog, view);
        break;
      default:
        ShowQQDialog.onCopyClick(this.dialog, view);
        break;
    }
  }
}
