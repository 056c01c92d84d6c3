/*
 * Represents line endings as bit flags and turns them into text. A single known flag maps to its
 * name, and any other value lists the known endings whose bits it contains.
 */
package com.free.vpn.proxy.hotspot;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

public final class LineEnding {
	public final static List<LineEnding> KNOWN_ENDINGS = CollectionsKt.listOf(new LineEnding[]{new LineEnding(1), new LineEnding(2), new LineEnding(4)});

	public static String describeFlags(final int flags) {
		switch (flags) {
		case 1:
			return "CR";
		case 2:
			return "LF";
		case 4:
			return "CRLF";

		default:
			final List<LineEnding> include = new ArrayList<>();
			for (final LineEnding existing : KNOWN_ENDINGS) {
				// For example, flags 3 contains 1 and 2 and gives "[CR, LF]", while 0 or 8
				// contains no known bit and gives "[]".
				if ((existing.flags | flags) == flags)
					include.add(existing);
			}
			return include.toString();
		}

	}

	public final int flags;

	public LineEnding(final int flags) {
		this.flags = flags;
	}

	@Override
	public boolean equals(final Object other) {
		// Equality and the hash both rest on flags alone.
		return (other instanceof LineEnding) && flags == ((LineEnding) other).flags;
	}

	@Override
	public int hashCode() {
		return flags;
	}

	@Override
	public String toString() {
		return describeFlags(flags);
	}
}
