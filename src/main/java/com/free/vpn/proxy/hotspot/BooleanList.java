package com.free.vpn.proxy.hotspot;

import java.util.RandomAccess;

public abstract class BooleanList extends MutableListBase implements RandomAccess, PrimitiveList
{
    /**
     * A random-access list of primitive booleans that can grow by appending.
     */
    public abstract void addBoolean(boolean value);
}
