package com.free.vpn.proxy.hotspot;

import android.app.Activity;

/** The activity that hosts a dialog: CancelFinishListener finishes it when the dialog is cancelled. */
public final class DialogHost {
    public final Activity activity;

    public DialogHost(Activity activity) {
        this.activity = activity;
    }
}
