/*
 * An abstract random-access list of primitive ints for protobuf lists. Subclasses implement
 * appending an int and removing by index.
 */
package com.free.vpn.proxy.hotspot;

import com.google.crypto.tink.shaded.protobuf.Internal.ProtobufList;

import java.util.RandomAccess;

public abstract class SortedIntList extends AbstractPrimitiveList implements RandomAccess, ProtobufList {
    public abstract void addInt(int value);

    public abstract void removeAt(int index);
}
