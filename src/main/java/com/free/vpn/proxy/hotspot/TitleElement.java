/*
 * EmptySerializers subclass whose string form is always the literal "title".
 */
package com.free.vpn.proxy.hotspot;

public final class TitleElement extends EmptySerializers
{

	@Override
	public final String toString()
	{
		return "title";
	}

}
