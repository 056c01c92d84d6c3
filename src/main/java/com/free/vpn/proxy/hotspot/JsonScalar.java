package com.free.vpn.proxy.hotspot;

import org.jetbrains.annotations.NotNull;

/**
 * Abstract JSON scalar value serialized by JsonScalarSerializer. Its toString returns the
 * subclass's asString text.
 */
@SerializableWith(with = JsonScalarSerializer.class)
public abstract class JsonScalar extends JsonValue {

    @NotNull
    public static final JsonScalarCompanion Companion = new JsonScalarCompanion();

    public abstract String asString();

    @Override
    public String toString() {
        return asString();
    }

}
