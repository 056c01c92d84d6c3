package com.free.vpn.proxy.hotspot;

import java.util.RandomAccess;

public abstract class AbstractDoubleList extends AbstractPrimitiveList implements RandomAccess, PrimitiveList {

	/**
	 * Abstract hook that takes a primitive double. How it is stored is left to subclasses.
	 */
	public abstract void addDouble(double value);

}
