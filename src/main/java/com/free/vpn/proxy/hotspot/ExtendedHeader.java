package com.free.vpn.proxy.hotspot;

import org.bouncycastle.pqc.crypto.xmss.XMSSAddress;

public final class ExtendedHeader extends XMSSAddress {

	public final int rowCount;
	public final int columnCount;

	public ExtendedHeader(HeaderSpec sourceHeader) {
		super(sourceHeader);
		this.rowCount = sourceHeader.rowCount;
		this.columnCount = sourceHeader.columnCount;
	}

	@Override
	public final byte[] toByteArray() {
		byte[] dataBlock = super.toByteArray();
		// Overwrites bytes 16 to 27 of the base block with three big-endian ints: 0, row count,
		// column count. The block must hold at least 28 bytes.
		HotspotUtils.writeIntBigEndian(0, 16, dataBlock);
		HotspotUtils.writeIntBigEndian(rowCount, 20, dataBlock);
		HotspotUtils.writeIntBigEndian(columnCount, 24, dataBlock);
		return dataBlock;
	}

	/**
	 * Its builder (Bouncy Castle's hash-tree address builder, address type 2): the row count and
	 * column count (tree height and tree index) that it writes. Nested here, since the base's
	 * builder is a protected class of XMSSAddress.
	 */
	public static class HeaderSpec extends XMSSAddress.Builder<HeaderSpec> {
		public int rowCount;
		public int columnCount;

		public HeaderSpec() {
			super(2);
		}

		@Override
		protected XMSSAddress build() {
			return new ExtendedHeader(this);
		}

		@Override
		protected HeaderSpec getThis() {
			return this;
		}
	}
}
