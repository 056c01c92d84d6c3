/*
 * Produces a random 22-character URL-safe Base64 identifier from a random UUID, with the high four
 * bits of its first byte forced to a fixed pattern.
 */
package com.free.vpn.proxy.hotspot;

import android.util.Base64;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.UUID;

public final class IdGenerator {

  /**
   * Binary 01110000; OR-ed into the first byte, it sets that byte's high four bits to 0111.
   */
  public static final byte versionBits = Byte.parseByte("01110000", 2);
  public static final byte versionMask = Byte.parseByte("00001111", 2);

  public static String generateId() {
    UUID uuid = UUID.randomUUID();
    // One byte beyond the 16 UUID bytes receives a copy of the original first byte, so the random
    // high bits overwritten below are kept.
    ByteBuffer byteBuffer = ByteBuffer.wrap(new byte[17]);
    byteBuffer.putLong(uuid.getMostSignificantBits());
    byteBuffer.putLong(uuid.getLeastSignificantBits());
    byte[] bytes = byteBuffer.array();
    byte byte0 = bytes[0];
    bytes[16] = byte0;
    bytes[0] = (byte) ((byte0 & versionMask) | versionBits);
    // 11 = URL_SAFE | NO_WRAP | NO_PADDING
    byte[] buffer = Base64.encode(bytes, 11);
    // 17 bytes encode to 23 characters without padding. The first 22 carry 132 bits: bytes 0 to 15
    // plus the top four bits of byte 16, which are the original high bits, so all 128 random bits
    // remain.
    return (new String(buffer, Charset.defaultCharset())).substring(0, 22);
}

}
