package com.free.vpn.proxy.hotspot;

/**
 * A parser of one animation value read from a JsonReader, scaled by the display density
 * (DocumentDataParser reads a text document with it).
 */
public interface ClientRequestRegistrar {
    Object parse(JsonReader reader, float scale);
}
