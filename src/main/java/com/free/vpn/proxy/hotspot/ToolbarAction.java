/*
 * Runs one of two toolbar operations as a Runnable. Mode 0 collapses the expanded action view, and
 * any other mode invalidates the menu.
 */
package com.free.vpn.proxy.hotspot;

import androidx.appcompat.widget.Toolbar;

public final class ToolbarAction implements Runnable {
    public final int mode;
    public final Toolbar toolbar;
    public ToolbarAction(Toolbar toolbar,int mode) {
        this.mode = mode;this.toolbar=toolbar;
    }

    @Override
    public final void run() {
        switch (mode){
            case 0:toolbar.collapseActionView();break;
            default:toolbar.invalidateMenu();break;
        }

    }
}
