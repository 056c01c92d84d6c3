package com.free.vpn.proxy.hotspot;

/**
 * Sequence of major, minor, identifier and parameters, wrapped in a tagged object with tag 0.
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

	/**
	 * Expects the order toPrimitive writes: two integers, an octet string, then parameters; other
	 * element types fail the casts.
	 */
	public TaggedSequence(SequenceReader sequence) {
		this.major = ((IntegerValue) sequence.get(0)).getValue();
		this.minor = ((IntegerValue) sequence.get(1)).getValue();
		this.identifier = new ByteBuffer2((((OctetStringValue) sequence.get(2)).content));
		this.parameters = VersionedSequence.getInstance(sequence.get(3));
	}

	@Override
	public final EncodablePrimitive toPrimitive() {
		// Element order must match what the sequence constructor reads back.
		SequenceBuilder builder = new SequenceBuilder();
		builder.add(new IntegerValue(major));
		builder.add(new IntegerValue(minor));
		builder.add(new OctetString(this.identifier.toBytes()));
		builder.add(this.parameters);
		TaggedObject tagged = new TaggedObject(builder, 0);
		tagged.encodedLength = -1;
		return tagged;
	}
}
