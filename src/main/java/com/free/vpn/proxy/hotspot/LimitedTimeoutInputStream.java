/*
 * A BufferedInputStream with a 32 KiB buffer that caps the total bytes returned at maxBytes, where
 * 0 means no cap. When the thread has been interrupted, it reports end of stream. Once
 * timeoutNanos has passed since construction, it throws SocketTimeoutException. remaining counts
 * down on each read, and mark/reset save and restore it together with the buffer position, so the
 * cap stays in step with bytes that are re-read.
 */
package com.free.vpn.proxy.hotspot;

import com.google.common.base.Preconditions;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.SocketTimeoutException;

public final class LimitedTimeoutInputStream extends BufferedInputStream {
	public final   int     maxBytes;
	public long timeoutNanos = NONE;
	public int remaining;
	public boolean eof;
	public final boolean limited;
	public long startNanos;
	private int markRemaining;

	public static final int NONE = 0;

	public LimitedTimeoutInputStream(InputStream in, int maxBytes) {
		super(in, 32*1_024);
		// Negative caps are rejected with IllegalArgumentException. Zero turns the cap off.
		Preconditions.checkArgument(maxBytes >= 0);
		this.maxBytes = maxBytes;
		this.remaining = maxBytes;
		this.limited = maxBytes != NONE;
		this.startNanos = System.nanoTime();
	}

	@Override
	public int read(byte[] buffer, int offset, int length) throws IOException {
		// With a cap of 100 and 100 bytes already read, remaining is 0, so -1 is returned without
		// touching the source.
		if (eof || (limited && remaining <= 0))
			return -1;

		// Thread.interrupted clears the flag. Once an interrupt is seen, eof stays true and every
		// later call returns -1.
		if (Thread.interrupted()) {
			this.eof = true;
			return -1;
		}

		// The clock runs from startNanos, which the constructor sets, and not from the last read,
		// so the limit covers the whole transfer. With the default NONE there is no deadline.
		if (timeoutNanos != NONE && System.nanoTime() - startNanos > timeoutNanos)
			throw new SocketTimeoutException("Read timeout");

		if (limited)
			//Cannot return more bytes than expected, even if InputStream sends more.
			length = Math.min(length, remaining);

		try {
			final int readCount = super.read(buffer, offset, length);
			remaining -= readCount;
			return readCount;
		} catch (SocketTimeoutException e) {
			return 0;
		}
	}

	@Override
	public synchronized void mark(int readlimit) {
		super.mark(readlimit);
		// Saves the count alongside the buffer mark, so reset can restore the bytes-left budget
		// for the bytes that get replayed.
		markRemaining = remaining;
	}

	@Override
	public void reset() throws IOException {
		super.reset();
		remaining = markRemaining;
	}
}
