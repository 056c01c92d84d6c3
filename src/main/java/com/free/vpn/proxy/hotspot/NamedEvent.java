package com.free.vpn.proxy.hotspot;

/** An event known by a fixed name (ShowDialogEvent is "show_dialog"). */
public abstract class NamedEvent {
    public final String name;

    public NamedEvent(String name) {
        this.name = name;
    }
}
