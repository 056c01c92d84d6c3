package com.free.vpn.proxy.hotspot;

/** A value with an ASN.1 primitive form (the shape of Bouncy Castle's ASN1Encodable for this package's encoders). */
public interface Encodable {
    EncodablePrimitive toPrimitive();
}
