package com.free.vpn.proxy.hotspot;

/**
 * <p>Thrown when a string contains an unpaired surrogate character.</p>
 */
public final class UnpairedSurrogateException extends IllegalArgumentException {

	public UnpairedSurrogateException(int index, int length) {
		// The message reports the offending index together with the length.
		super("Unpaired surrogate at index " + index + " of " + length);
	}
}
