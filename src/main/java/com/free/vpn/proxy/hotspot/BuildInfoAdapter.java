package com.free.vpn.proxy.hotspot;

import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.CodedOutputStream;

import java.io.IOException;

/**
 * Field writer over a protobuf CodedOutputStream, in place of protobuf's package-private
 * CodedOutputStreamWriter: UnknownFieldSet.writeTo writes its fields through it.
 */
public final class BuildInfoAdapter {
    public final CodedOutputStream writer;

    public BuildInfoAdapter(CodedOutputStream writer) {
        this.writer = writer;
    }

    public void writeBytes(int fieldNumber, ByteString value) throws IOException {
        writer.writeBytes(fieldNumber, value);
    }
}
