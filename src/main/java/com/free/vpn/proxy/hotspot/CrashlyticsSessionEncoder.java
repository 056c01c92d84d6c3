/*
 * Encodes a session value into a Firebase ObjectEncoderContext as twelve named fields. The
 * descriptors are built once at class load and shared by the single stateless instance; encode
 * reads each SessionData field and adds it under its descriptor, in the same fixed order from
 * generator to generatorType on every call.
 */
package com.free.vpn.proxy.hotspot;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class CrashlyticsSessionEncoder implements ObjectEncoder {
    public static final CrashlyticsSessionEncoder instance = new CrashlyticsSessionEncoder();

    public static final FieldDescriptor generatorKey;

    static {
        generatorKey = FieldDescriptor.of("generator");
        identifierKey = FieldDescriptor.of("identifier");
        appQualitySessionIdKey = FieldDescriptor.of("appQualitySessionId");
        startedAtKey = FieldDescriptor.of("startedAt");
        endedAtKey = FieldDescriptor.of("endedAt");
        crashedKey = FieldDescriptor.of("crashed");
        appKey = FieldDescriptor.of("app");
        userKey = FieldDescriptor.of("user");
        osKey = FieldDescriptor.of("os");
        deviceKey = FieldDescriptor.of("device");
        eventsKey = FieldDescriptor.of("events");
        generatorTypeKey = FieldDescriptor.of("generatorType");
    }

    public static final FieldDescriptor identifierKey;
    public static final FieldDescriptor appQualitySessionIdKey;
    public static final FieldDescriptor startedAtKey;
    public static final FieldDescriptor endedAtKey;
    public static final FieldDescriptor crashedKey;
    public static final FieldDescriptor appKey;
    public static final FieldDescriptor userKey;
    public static final FieldDescriptor osKey;
    public static final FieldDescriptor deviceKey;
    public static final FieldDescriptor eventsKey;
    public static final FieldDescriptor generatorTypeKey;

    @Override
    public final void encode(Object value, Object output) throws IOException {
        Charset charset;
        // The value is cast to Provider2 and then to SessionData, so anything that is not a
        // SessionData fails with ClassCastException before any field is written.
        Provider2 session = (Provider2) value;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) output;
        SessionData sessionData = (SessionData) session;
        objectEncoderContext.add(generatorKey, sessionData.generator);
        charset = StandardCharsets.UTF_8;
        // The identifier goes out as its UTF-8 bytes rather than as a string, so "ab" becomes the
        // two bytes 0x61 0x62; a null identifier throws NullPointerException here, after generator
        // has already been added.
        objectEncoderContext.add(identifierKey, sessionData.identifier.getBytes(charset));
        objectEncoderContext.add(appQualitySessionIdKey, sessionData.appQualitySessionId);
        objectEncoderContext.add(startedAtKey, sessionData.startedAt);
        objectEncoderContext.add(endedAtKey, sessionData.endedAt);
        objectEncoderContext.add(crashedKey, sessionData.crashed);
        objectEncoderContext.add(appKey, sessionData.app);
        objectEncoderContext.add(userKey, sessionData.user);
        objectEncoderContext.add(osKey, sessionData.os);
        objectEncoderContext.add(deviceKey, sessionData.device);
        objectEncoderContext.add(eventsKey, sessionData.events);
        objectEncoderContext.add(generatorTypeKey, sessionData.generatorType);
    }
}
