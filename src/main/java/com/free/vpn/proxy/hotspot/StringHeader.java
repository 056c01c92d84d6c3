package com.free.vpn.proxy.hotspot;

/**
 * Wrapper for a single string, with equality and hashing based on that value and a readable
 * toString.
 */
public final class StringHeader {
    public final String value;

    @Override public final boolean equals(Object obj) {
        if (!(obj instanceof StringHeader)) return false;
        // value is dereferenced directly, so a header built with null throws on equals or
        // hashCode.
        return this.value.equals(((StringHeader) obj).value);
    }

    @Override public final int hashCode() {
        return this.value.hashCode();
    }

    @Override public final String toString() {
        return StringFormat.appendTwoStrings(new StringBuilder("StringHeaderFactory{value='"), this.value, "'}");
    }

    public StringHeader(String str) {
        this.value = str;
    }
}
