package com.free.vpn.proxy.hotspot;

public final class NameValuePair extends EmptySerializers {

    public String name;
    public String value;

    @Override
    public final String toString() {
        // Pieces are passed in this order: "[", name, "=", value, "]".
        return GeneralUtils.concatFiveStrings("[", name, "=", value, "]");
    }
}
