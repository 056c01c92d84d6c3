/*
 * Immutable window of length elements starting at offset within a parent ImmutableList. It shares
 * the parent's backing array and shifts every index by offset instead of copying.
 */
package com.free.vpn.proxy.hotspot;

import com.google.common.base.Preconditions;

import java.util.Iterator;
import java.util.ListIterator;

public final class ImmutableSubList extends ImmutableList {
  public final transient int offset;
  public final transient int length;
  public final ImmutableList list;

  public ImmutableSubList(ImmutableList list, int offset, int length) {
    this.list = list;
    this.offset = offset;
    this.length = length;
  }

  @Override
  public final Object[] internalArray() {
    return this.list.internalArray();
  }

  @Override
  public final int internalArrayEnd() {
    // A parent start of 4, offset 2 and length 3 give a start of 6 and an end of 9.
    return this.offset + this.length + this.list.internalArrayStart();
  }

  @Override
  public final int internalArrayStart() {
    return this.offset + this.list.internalArrayStart();
  }

  @Override
  public final ImmutableList subList(int fromIndex, int toIndex) {
    Preconditions.checkPositionIndexes(fromIndex, toIndex, this.length);
    int i = this.offset;
    // Bounds are checked against this view's length, then shifted, so offset 2 turns subList(1, 3)
    // into parent.subList(3, 5).
    return this.list.subList(fromIndex + i, toIndex + i);
  }

  @Override
  public final Object get(int i) {
    // Index 0 maps to parent index offset.
    Preconditions.checkElementIndex(i, this.length);
    return this.list.get(i + this.offset);
  }

  @Override
  public final Iterator iterator() {
    return listIterator(0);
  }

  @Override
  public final ListIterator listIterator() {
    return listIterator(0);
  }

  @Override
  public final int size() {
    return this.length;
  }

}
