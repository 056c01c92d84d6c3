package com.free.vpn.proxy.hotspot;

/** A value with a byte encoding (getEncoded), as Bouncy Castle's Encodable. */
public interface EncodableValue extends org.bouncycastle.util.Encodable {
}
