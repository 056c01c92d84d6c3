/*
 * Reports the configurations taken from a builder, adding itself when no collector of the same
 * class is already listed. The name and version numbers are copied at construction. The list
 * reference itself is shared with the builder, so later changes to the builder's list show up
 * here.
 */
package com.free.vpn.proxy.hotspot;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ConfigurationCollector implements ConfigurationSource {

    public AccountInfo parent;
    public final List configurations;
    public final String name;
    public final int major;
    public final int minor;
    public final int patch;

    public ConfigurationCollector(ConfigurationBuilder provider, String dir) {
        this.configurations = provider.configurations;
        this.name = dir;
        this.major = provider.major;
        this.minor = provider.minor;
        this.patch = provider.patch;
    }

    // Adds this collector unless an instance of the same class is already listed
    @Override
    public final List getConfigurations() {
        // The result is a fresh copy, so callers can change it without touching the stored list.
        List res = new ArrayList(this.configurations);
        Class<?> type = this.getClass();
        Object name = null;
        Iterator<?> iterator = this.configurations.iterator();
        while (true) {
            if (!iterator.hasNext()) break;
            Object c = iterator.next();
            // Uses isInstance on this object's runtime class. Because the class is final, only
            // other ConfigurationCollector entries match.
            if (type.isInstance(c)) {
                name = c;
                break;
            }
        }
        // Example: [A, B] with no collector gives [A, B, this], while a list that already holds a
        // collector gives an unchanged copy.
        if (name == null) {
            res.add(this);
        }
        return res;
    }
}
