package com.free.vpn.proxy.hotspot;

import android.view.View;

/** Posted on a field (KeyboardHelper.attachFocusListeners): focuses it and shows the keyboard. */
public final class ViewRunnable implements Runnable {
    public final int kind;
    public final View view;

    public ViewRunnable(int kind, View view) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void run() {
        KeyboardHelper.showKeyboard(view);
    }
}
