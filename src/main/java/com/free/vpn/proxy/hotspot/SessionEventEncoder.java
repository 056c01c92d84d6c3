package com.free.vpn.proxy.hotspot;

import java.io.IOException;

public final class SessionEventEncoder implements vd2 {
    public static final SessionEventEncoder INSTANCE = new SessionEventEncoder();
    public static final zx0 EVENT_TYPE_KEY = zx0.a("eventType");
    public static final zx0 SESSION_DATA_KEY = zx0.a("sessionData");
    public static final zx0 APPLICATION_INFO_KEY = zx0.a("applicationInfo");

    @Override
    public void a(Object obj, Object obj2) throws IOException {
        nf3 sessionEvent = (nf3)obj;
        wd2 context = (wd2)obj2;
        // A null event throws here, before any field is written.
        sessionEvent.getClass();
        // The event type is always SESSION_START, whatever the event holds.
        context.f(EVENT_TYPE_KEY, SessionEventType.SESSION_START);
        context.f(SESSION_DATA_KEY, sessionEvent.a);
        context.f(APPLICATION_INFO_KEY, sessionEvent.b);
    }
}
