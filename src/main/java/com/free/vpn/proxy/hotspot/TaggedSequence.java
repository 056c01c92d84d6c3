/*
 * An encodable key that converts to and from a four-element ASN.1 sequence: two integers, an octet
 * string, and a VersionedSequence. Building it from values copies the identifier's bytes. Parsing
 * reads elements 0 to 3 by position with casts, so a sequence with the wrong element types throws
 * ClassCastException. toASN1Primitive writes the same four fields in the same order.
 */
package com.free.vpn.proxy.hotspot;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERSequence;

/**
 * Sequence of major, minor, identifier and parameters, written as a DER sequence.
 */
public final class TaggedSequence extends EncodableKeyBase {
	public final int                    major;
	public final int                    minor;
	public final ByteBuffer2      identifier;
	public final VersionedSequence parameters;

	public TaggedSequence(int major, int minor, ByteBuffer2 identifier, VersionedSequence parameters) {
		this.major = major;
		this.minor = minor;
		// Copy of the identifier's bytes
		this.identifier = new ByteBuffer2(identifier.toBytes());
		this.parameters = parameters;
	}

	public TaggedSequence(ASN1Sequence sequence) {
		// intValueExact throws ArithmeticException when the encoded integer does not fit in an
		// int.
		this.major = ((ASN1Integer) sequence.getObjectAt(0)).intValueExact();
		this.minor = ((ASN1Integer) sequence.getObjectAt(1)).intValueExact();
		this.identifier = new ByteBuffer2((((ASN1OctetString) sequence.getObjectAt(2)).getOctets()));
		// Element 3 is parsed by VersionedSequence.getInstance. Elements past index 3 are not
		// read.
		this.parameters = VersionedSequence.getInstance(sequence.getObjectAt(3));
	}

	@Override
	public final ASN1Primitive toASN1Primitive() {
		ASN1EncodableVector builder = new ASN1EncodableVector();
		builder.add(new ASN1Integer(major));
		builder.add(new ASN1Integer(minor));
		builder.add(new DEROctetString(this.identifier.toBytes()));
		builder.add(this.parameters);
		// A DER sequence keeps the elements in the order they were added, matching the indices the
		// parsing constructor reads.
		DERSequence tagged = new DERSequence(builder);
		return tagged;
	}
}
