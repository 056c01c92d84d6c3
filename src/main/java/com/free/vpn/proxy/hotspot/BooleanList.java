/*
 * An abstract random-access boolean list that joins AbstractPrimitiveList with the shaded protobuf
 * list interface and requires addBoolean.
 */
package com.free.vpn.proxy.hotspot;

import com.google.crypto.tink.shaded.protobuf.Internal.ProtobufList;

import java.util.RandomAccess;

public abstract class BooleanList extends AbstractPrimitiveList implements RandomAccess, ProtobufList
{
    public abstract void addBoolean(boolean value);
}
