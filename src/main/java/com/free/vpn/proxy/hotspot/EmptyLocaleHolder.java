/*
 * A LangConfig whose shared EMPTY instance and overridden getters return fixed constants, whatever
 * strings reach the constructor.
 */
package com.free.vpn.proxy.hotspot;

import java.util.Locale;

public final class EmptyLocaleHolder extends LangConfig {
    public static final EmptyLocaleHolder EMPTY = new EmptyLocaleHolder("", "");
    /**
     * One Locale object is shared, so every getLocale call returns the same reference.
     */
    public static final Locale emptyLocale = new Locale("", "");
    public static final String emptyString = "";

    public EmptyLocaleHolder(String str, String str2) {
        super(str, str2);
    }

    @Override
    public final Locale getLocale() {
        return emptyLocale;
    }

    @Override
    public final String getCountryCode() {
        return emptyString;
    }
}
