/*
 * Firebase ObjectEncoder that writes a SessionEvent as eventType, sessionData and applicationInfo,
 * through one shared INSTANCE.
 */
package com.free.vpn.proxy.hotspot;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class SessionEventEncoder implements ObjectEncoder {
    public static final SessionEventEncoder INSTANCE = new SessionEventEncoder();
    public static final FieldDescriptor EVENT_TYPE_KEY = FieldDescriptor.of("eventType");
    public static final FieldDescriptor SESSION_DATA_KEY = FieldDescriptor.of("sessionData");
    public static final FieldDescriptor APPLICATION_INFO_KEY = FieldDescriptor.of("applicationInfo");

    @Override
    public void encode(Object obj, Object obj2) throws IOException {
        SessionEvent sessionEvent = (SessionEvent)obj;
        ObjectEncoderContext context = (ObjectEncoderContext)obj2;
        // getClass() is called only so that a null event throws before any field is added.
        sessionEvent.getClass();
        // eventType is always written as SESSION_START, whatever the event holds; the other two
        // fields come from the event's getters.
        context.add(EVENT_TYPE_KEY, SessionEventType.SESSION_START);
        context.add(SESSION_DATA_KEY, sessionEvent.getSessionData());
        context.add(APPLICATION_INFO_KEY, sessionEvent.getApplicationInfo());
    }
}
