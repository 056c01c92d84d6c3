/*
 * Abstract base that stores a single immutable name, supplied at construction.
 */
package com.free.vpn.proxy.hotspot;

public abstract class NamedBase {
	public final String name;

	public NamedBase(String name) {
		this.name = name;
	}
}
