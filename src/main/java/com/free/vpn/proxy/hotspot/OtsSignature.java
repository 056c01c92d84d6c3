package com.free.vpn.proxy.hotspot;

import java.io.DataInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Arrays;

import org.bouncycastle.pqc.crypto.lms.LMOtsParameters;

/** An LM-OTS one-time signature: its parameter type, the randomizer C and the n*p hash chain values. */
public final class OtsSignature implements EncodableValue {
    public final LMOtsParameters parameters;
    public final byte[] c;
    public final byte[] y;

    public OtsSignature(LMOtsParameters parameters, byte[] c, byte[] y) {
        this.parameters = parameters;
        this.c = c;
        this.y = y;
    }

    /** Reads type, C and the chain values from a DataInputStream, in the order getEncoded writes them. */
    public static OtsSignature parse(Object from) throws IOException {
        if (from instanceof OtsSignature) {
            return (OtsSignature) from;
        } else if (from instanceof DataInputStream) {
            DataInputStream in = (DataInputStream) from;
            LMOtsParameters parameters = LMOtsParameters.getParametersForType(in.readInt());
            byte[] c = new byte[parameters.getN()];
            in.readFully(c);
            byte[] y = new byte[parameters.getP() * parameters.getN()];
            in.readFully(y);
            return new OtsSignature(parameters, c, y);
        }
        throw new IllegalArgumentException("cannot parse " + from);
    }

    @Override
    public byte[] getEncoded() {
        return ByteBuffer.allocate(4 + c.length + y.length).putInt(parameters.getType()).put(c).put(y).array();
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof OtsSignature)) {
            return false;
        }
        OtsSignature that = (OtsSignature) other;
        return parameters.equals(that.parameters) && Arrays.equals(c, that.c) && Arrays.equals(y, that.y);
    }

    @Override
    public int hashCode() {
        return (parameters.hashCode() * 31 + Arrays.hashCode(c)) * 31 + Arrays.hashCode(y);
    }
}
