/*
 * A named event, "show_dialog", that carries the dialog spec to display.
 */
package com.free.vpn.proxy.hotspot;

public final class ShowDialogEvent extends NamedEvent {
    public final DialogSpec dialog;

    public ShowDialogEvent(DialogSpec dialog) {
        super("show_dialog");
        this.dialog = dialog;
    }
}
