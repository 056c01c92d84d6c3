/*
 * Read-only list view over an array of okio ByteString values, built on Kotlin's AbstractList.
 * Size and element lookup read the elements array directly. The search methods reject
 * non-ByteString arguments before handing off to the base class's scan.
 */
package com.free.vpn.proxy.hotspot;

import java.util.RandomAccess;

import kotlin.collections.AbstractList;
import okio.ByteString;

public final class ByteStringList extends AbstractList implements RandomAccess {
  public static final int BASE_VALUE = 0;
  public final ByteString[] elements;
  public final int[] indices;

  public ByteStringList(ByteString[] elements, int[] indices) {
    super();
    this.elements = elements;
    this.indices = indices;
  }

  @Override
  public final boolean contains(Object obj) {
    // A null or non-ByteString argument can never match, so this returns false without running the
    // base-class search.
    if (!(obj instanceof ByteString)) {
      return false;
    }
    return super.contains((ByteString) obj);
  }

  @Override
  public final Object get(int index) {
    return elements[index];
  }

  @Override
  public final int getSize() {
    return elements.length;
  }

  @Override
  public final int indexOf(Object obj) {
    if (!(obj instanceof ByteString)) {
      return -1;
    }
    return super.indexOf((ByteString) obj);
  }

  @Override
  public final int lastIndexOf(Object obj) {
    if (!(obj instanceof ByteString)) {
      return -1;
    }
    return super.lastIndexOf((ByteString) obj);
  }
}
