/*
 * Abstract base giving subclasses one final name set at construction.
 */
package com.free.vpn.proxy.hotspot;

public abstract class NamedItem {
    public final String name;

    public NamedItem(String str) {
        this.name = str;
    }
}
