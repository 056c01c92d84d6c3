package com.free.vpn.proxy.hotspot;

/** The dialog that a ShowDialogEvent asks to show. */
public interface DialogSpec {
}
