/*
 * Walks the elements array of an ElementSequence in order through the legacy Enumeration
 * interface, keeping only an index as its state.
 */
package com.free.vpn.proxy.hotspot;

import java.util.Enumeration;
import java.util.NoSuchElementException;

public final class ArrayEnumeration implements Enumeration {
    public final ElementSequence source;
    /**
     * Advanced by one on each successful nextElement call.
     */
    public int      index;

    public ArrayEnumeration(ElementSequence source) {
      this.source = source;
      index = 0;
    }

    @Override
    public final boolean hasMoreElements() {
      return index < source.elements.length;
    }

    @Override
    public final Object nextElement() {
      // Past the end it throws NoSuchElementException, as the Enumeration contract requires,
      // rather than returning null.
      if (index < source.elements.length) {
        return source.elements[index++];
      } else {
        throw new NoSuchElementException();
      }
    }

}
