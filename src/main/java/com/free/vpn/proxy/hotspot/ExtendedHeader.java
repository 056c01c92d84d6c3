package com.free.vpn.proxy.hotspot;

public final class ExtendedHeader extends HeaderBase {

	public final int rowCount;
	public final int columnCount;

	public ExtendedHeader(HeaderSpec sourceHeader) {
		super(sourceHeader);
		this.rowCount = sourceHeader.rowCount;
		this.columnCount = sourceHeader.columnCount;
	}

	@Override
	public final byte[] toBytes() {
		byte[] dataBlock = super.toBytes();
		// Overwrites bytes 16 to 27 of the base block with three big-endian ints: 0, row count,
		// column count. The block must hold at least 28 bytes.
		HotspotUtils.writeIntBigEndian(0, 16, dataBlock);
		HotspotUtils.writeIntBigEndian(rowCount, 20, dataBlock);
		HotspotUtils.writeIntBigEndian(columnCount, 24, dataBlock);
		return dataBlock;
	}

}
