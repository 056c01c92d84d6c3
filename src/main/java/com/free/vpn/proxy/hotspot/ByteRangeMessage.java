/*
 * Named message carrying a start and an end byte index together with its own ByteBuffer2, built
 * from the given data.
 */
package com.free.vpn.proxy.hotspot;

public final class ByteRangeMessage extends NamedBase {
  public final int start;
  public final int end;
  public final ByteBuffer2 buffer;

  public ByteRangeMessage(int startByte, int endByte, ByteBuffer2 data, String name) {
    super(name);
    start = startByte;
    end = endByte;
    buffer = new ByteBuffer2(data);
  }
}
