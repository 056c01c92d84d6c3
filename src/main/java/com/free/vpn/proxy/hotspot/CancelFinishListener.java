/*
 * Dialog cancel listener that finishes the Activity held by the given DialogHost when the dialog
 * is cancelled, for example by the back key.
 */
package com.free.vpn.proxy.hotspot;

import android.content.DialogInterface;

public final class CancelFinishListener implements DialogInterface.OnCancelListener {
    public final DialogHost host;

    public CancelFinishListener(DialogHost host) {
        this.host = host;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        host.activity.finish();
    }
}
