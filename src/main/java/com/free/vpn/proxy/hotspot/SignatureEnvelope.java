/*
 * Represents a signature envelope made of a version, a one-time signature, parameters looked up by
 * id, and a path of 32-byte nodes. parse accepts an existing envelope, a DataInputStream, a byte
 * array or any other InputStream, and funnels the last two into the DataInputStream branch.
 * getEncoded writes the version, the signature, the parameter id and the nodes, in the same order
 * parse reads them. equals and hashCode cover all four fields and compare node contents rather
 * than array identity.
 */
package com.free.vpn.proxy.hotspot;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

public final class SignatureEnvelope implements EncodableValue {
    public final OtsSignature signature;
    public final SigParameters descriptor;
    public final byte[][] segments;
    public final int version;

    public SignatureEnvelope(int version, OtsSignature signature, SigParameters descriptor, byte[][] segments) {
        this.version = version;
        this.signature = signature;
        this.descriptor = descriptor;
        this.segments = segments;
    }

    public static SignatureEnvelope parse(Object from) throws IOException {
        DataInputStream dis = null;
        if (from instanceof SignatureEnvelope) {
            return (SignatureEnvelope) from;
        } else if (from instanceof DataInputStream) {
            DataInputStream dataInputStream = (DataInputStream) from;
            int version = dataInputStream.readInt();
            OtsSignature signature = OtsSignature.parse(from);
            int id = dataInputStream.readInt();
            // An id missing from the map gives null, and the pathLength read that follows then
            // throws NullPointerException.
            SigParameters sIGS = (SigParameters) SigParameters.byId.get(id);

            // one 32-byte node per path level
            byte[][] octets = new byte[sIGS.pathLength][];
            // readFully throws EOFException when fewer than 32 bytes remain, so a truncated path
            // fails instead of producing a short node. For example, a pathLength of 5 needs 160
            // bytes after the id.
            for (int n_i = 0; n_i < sIGS.pathLength; n_i++) {
                byte[] octets_segment = new byte[32];
                dataInputStream.readFully(octets_segment);
                octets[n_i] = octets_segment;
            }
            return new SignatureEnvelope(version, signature, sIGS, octets);
        } else if (from instanceof byte[]) {
            try {
                // The array is wrapped and parsed by the DataInputStream branch. finally closes
                // the wrapper whether parsing succeeds or throws.
                dis = new DataInputStream(new ByteArrayInputStream((byte[]) from));
                return parse(dis);
            } finally {
                if (dis != null) {
                    dis.close();
                }
            }
        } else if (from instanceof InputStream) {
            // A DataInputStream has already matched the earlier branch, so only other streams
            // reach this point. They are read fully into bytes and parsed as an array.
            return parse(BufferChecks.readAll((InputStream) from));
        }
        // Any other input, including null, is rejected here.
        throw new IllegalArgumentException("cannot parse " + from);

    }


    @Override
    public final byte[] getEncoded() {
        BuildInfoAdapter buildInfoAdapter = new BuildInfoAdapter(10);
        // The path nodes are written directly to the adapter's buffer, after the version,
        // signature and id.
        ByteArrayOutputStream stream = (ByteArrayOutputStream) buildInfoAdapter.buffer;
        buildInfoAdapter.writeInt(this.version);
        buildInfoAdapter.writeBytes(signature.getEncoded());
        buildInfoAdapter.writeInt(descriptor.id);
        try {
            for (byte[] segment : segments) {
                stream.write(segment);
            }
        } catch (Exception exception) {
            // OutputStream.write(byte[]) declares IOException, so any failure is rethrown as an
            // unchecked exception.
            throw new RuntimeException(exception.getMessage(), exception);
        }
        return stream.toByteArray();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        SignatureEnvelope other_envelope = (SignatureEnvelope) other;
        OtsSignature other_signature = other_envelope.signature;

        if (this.version != other_envelope.version) {
            return false;
        }

        if (this.signature != null ? !this.signature.equals(other_signature) : other_signature != null) {
            return false;
        }

        SigParameters other_descriptor = other_envelope.descriptor;
        if (this.descriptor != null ? !this.descriptor.equals(other_descriptor) : other_descriptor != null) {
            return false;
        }
        byte[][] other_segments = other_envelope.segments;
        // deepEquals compares the node bytes, so two envelopes parsed separately from the same
        // data are equal.
        return Arrays.deepEquals(this.segments, other_segments);
    }

    @Override
    public final int hashCode() {
        // Combines the parts with multiplier 31, with a null part counting as 0. For example,
        // version 1 with a null signature and descriptor gives ((1*31+0)*31+0)*31 = 29791 before
        // the segments' deep hash is added.
        int result = version * 31;
        result = (result + (this.signature != null ? this.signature.hashCode() : 0)) * 31;
        result = (result + (this.descriptor != null ? this.descriptor.hashCode() : 0)) * 31;
        return Arrays.deepHashCode(segments) + result;
    }
}
