/*
 * Base for double-valued primitive lists used as random-access protobuf lists; subclasses
 * implement addDouble for unboxed doubles.
 */
package com.free.vpn.proxy.hotspot;

import com.google.crypto.tink.shaded.protobuf.Internal.ProtobufList;

import java.util.RandomAccess;

public abstract class AbstractDoubleList extends AbstractPrimitiveList implements RandomAccess, ProtobufList {

	public abstract void addDouble(double value);

}
