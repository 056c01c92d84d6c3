package com.free.vpn.proxy.hotspot;

import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.CodedOutputStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Field writer over a protobuf CodedOutputStream, in place of protobuf's package-private
 * CodedOutputStreamWriter: UnknownFieldSet.writeTo writes its fields through it.
 */
public final class BuildInfoAdapter {
    public final CodedOutputStream writer;

    /** Kind 10: the byte writer that SignatureEnvelope.getEncoded fills (big-endian ints, raw bytes). */
    public final ByteArrayOutputStream buffer;

    public BuildInfoAdapter(CodedOutputStream writer) {
        this.writer = writer;
        this.buffer = null;
    }

    public BuildInfoAdapter(int kind) {
        this.writer = null;
        this.buffer = new ByteArrayOutputStream();
    }

    public void writeInt(int value) {
        buffer.write(value >>> 24);
        buffer.write(value >>> 16);
        buffer.write(value >>> 8);
        buffer.write(value);
    }

    public void writeBytes(byte[] bytes) {
        buffer.write(bytes, 0, bytes.length);
    }

    public void writeBytes(int fieldNumber, ByteString value) throws IOException {
        writer.writeBytes(fieldNumber, value);
    }
}
