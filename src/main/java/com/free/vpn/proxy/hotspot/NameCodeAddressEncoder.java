/*
 * Firebase ObjectEncoder singleton that writes a NameCodeAddress as three named fields. The
 * descriptors are shared static constants, so a single instance covers every call.
 */
package com.free.vpn.proxy.hotspot;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class NameCodeAddressEncoder implements ObjectEncoder {
    public static final NameCodeAddressEncoder INSTANCE = new NameCodeAddressEncoder();
    public static final FieldDescriptor NAME_DESCRIPTOR = FieldDescriptor.of("name");
    public static final FieldDescriptor CODE_DESCRIPTOR = FieldDescriptor.of("code");
    public static final FieldDescriptor ADDRESS_DESCRIPTOR = FieldDescriptor.of("address");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        NameCodeAddress nameCodeAddress = (NameCodeAddress) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        // The object must actually be a NameCodeAddressValue, or this cast throws
        // ClassCastException before anything is written.
        NameCodeAddressValue value = (NameCodeAddressValue) nameCodeAddress;
        // The fields are added in name, code, address order through the context. That order is the
        // order they reach the encoder output.
        objectEncoderContext.add(NAME_DESCRIPTOR, value.name);
        objectEncoderContext.add(CODE_DESCRIPTOR, value.code);
        objectEncoderContext.add(ADDRESS_DESCRIPTOR, value.address);
    }
}
