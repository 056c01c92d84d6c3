package com.free.vpn.proxy.hotspot;

public final class NameValuePair extends EmptySerializers {

    public String name;
    public String value;

    @Override
    public final String toString() {
        // Pieces are joined in this order: "[", name, "=", value, "]" (a null field reads "null").
        return "[" + name + "=" + value + "]";
    }
}
