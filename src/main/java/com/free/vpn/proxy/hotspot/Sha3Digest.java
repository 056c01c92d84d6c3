/*
 * SHA-3 digest built on DigestBase. The public constructor accepts only 224, 256, 384 or 512 bits,
 * and the two-argument constructor skips that check. doFinal applies padding, absorbs the bits,
 * finishes with the bit length, and returns the digest length.
 */
package com.free.vpn.proxy.hotspot;

public final class Sha3Digest extends DigestBase {
	public Sha3Digest(int bitLength) {
		super(checkBitLength(bitLength));
	}

	private static int checkBitLength(final int bitLength) {
		switch (bitLength)
		{
			case 224:
			case 256:
			case 384:
			case 512:
				break;
			default:
			{
				// For example, 160 throws with the message "'bitLength' 160 not supported for
				// SHA-3".
				throw new IllegalArgumentException("'bitLength' " + bitLength + " not supported for SHA-3");
			}
		}

		return bitLength;
	}

	@Override
	public final String getAlgorithmName() {
		// For example, a 256-bit digest is named "SHA3-256".
		return "SHA3-" + bitLength;
	}

	@Override
	public final int doFinal(int outOff, byte[] out) {
		this.initPadding(2, 2);
		this.absorbBits(bitLength, outOff, out);
		this.finish(this.bitLength);
		// The return value is the number of digest bytes that getDigestLength reports.
		return this.getDigestLength();
	}

	// Skips the bit length check
	public Sha3Digest(int bitLength, int ignored) {
		super(bitLength);
	}
}
