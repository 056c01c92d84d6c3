package com.free.vpn.proxy.hotspot;

import okhttp3.Headers;
import okhttp3.TrailersSource;
import okhttp3.TrailersSource.Companion;

public abstract class HeadersHelper {

    // touches the companion so that TrailersSource is initialized with this class
    static {
        Companion companion = TrailersSource.Companion;
    }

    /**
     * Always returns null; trailersOf forwards here, so it returns null too.
     */
    public static Headers headersOf(TrailersSource trailers) {
        return null;
    }

    public static Headers trailersOf(TrailersSource trailers) {
        return headersOf(trailers);
    }

}
