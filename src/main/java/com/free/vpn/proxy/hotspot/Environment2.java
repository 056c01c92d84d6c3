package com.free.vpn.proxy.hotspot;

import java.util.regex.Pattern;

/** The installation utilities' shared instance: the clock hub that RetryPolicy2 takes, and the API-key format. */
public final class Environment2 {
    /** An API key: "A" and 38 word characters or dashes. */
    public static final Pattern pattern = Pattern.compile("\\AA[\\w-]{38}\\z");
    public static Environment2 instance;
    public final ConverterHub clock;

    public Environment2(ConverterHub clock) {
        this.clock = clock;
    }
}
