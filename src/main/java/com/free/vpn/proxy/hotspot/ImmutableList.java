/*
 * Abstract read-only list with random access, where subclasses supply get and size. Every mutating
 * method throws UnsupportedOperationException. contains, indexOf, lastIndexOf, equals and hashCode
 * are all computed by walking get over the index range. Empty results reuse the shared
 * ArrayImmutableList.EMPTY and EMPTY_ITERATOR instances.
 */
package com.free.vpn.proxy.hotspot;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public abstract class ImmutableList extends ImmutableCollection implements List, RandomAccess {
    public static final IndexedListIterator EMPTY_ITERATOR;

    /**
     * Any size of 0 returns the shared EMPTY instance whatever the array holds; otherwise the
     * array is wrapped together with the given size.
     */
    public static ArrayImmutableList fromArray(int size, Object[] elements) {
        return size == 0 ? ArrayImmutableList.EMPTY : new ArrayImmutableList(elements, size);
    }

    @Override
    public int copyIntoArray(Object[] target) {
        // Writes elements from index 0 and returns the count; target must hold at least size()
        // slots or an ArrayIndexOutOfBoundsException is thrown.
        int size = size();
        for (int i = 0; i < size; i++) {
            target[i] = get(i);
        }
        return size;
    }

    @Override
    public final void add(int i, Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(int i, Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean contains(Object element) {
        // Goes through indexOf, so a null argument always gives false.
        if (indexOf(element) >= 0) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof List)) {
            return false;
        }
        List list = (List) other;
        int size = size();
        if (size != list.size()) {
            return false;
        }
        // Random-access lists are compared index by index. Other lists are walked with paired
        // iterators, and the other iterator must also be exhausted at the end.
        if (list instanceof RandomAccess) {
            for (int i = 0; i < size; i++) {
                Object mine = get(i);
                Object theirs = list.get(i);
                // Null-safe match: identical references pass, otherwise mine must be non-null and
                // equal to theirs.
                if (mine != theirs && (mine == null || !mine.equals(theirs))) {
                    return false;
                }
            }
            return true;
        }
        Iterator it = iterator();
        Iterator it2 = list.iterator();
        while (it.hasNext()) {
            if (!it2.hasNext()) {
                return false;
            }
            Object next = it.next();
            Object next2 = it2.next();
            if (next != next2 && (next == null || !next.equals(next2))) {
                return false;
            }
        }
        return !it2.hasNext();
    }

    @Override
    public final IndexedListIterator listIterator(int i) {
        // The index may equal size(), which places the iterator at the end; any empty list returns
        // the shared EMPTY_ITERATOR.
        ViewBindingDelegates.checkPositionIndex(i, size());
        if (isEmpty()) {
            return EMPTY_ITERATOR;
        }
        return new IndexedListIterator(this, i);
    }

    @Override
    public ImmutableList subList(int i, int i2) {
        ViewBindingDelegates.checkPositionIndexes(i, i2, size());
        // A full range returns this and a zero-length range returns EMPTY. Otherwise a view is
        // made: subList(2, 5) on ten elements gives ImmutableSubList(this, 2, 3).
        int i3 = i2 - i;
        return i3 == size() ? this : i3 == 0 ? ArrayImmutableList.EMPTY : new ImmutableSubList(this, i, i3);
    }

    @Override
    public final int hashCode() {
        int size = size();
        int i = 1;
        for (int i2 = 0; i2 < size; i2++) {
            // ~(~x) equals x, so this is the List hash h = 31 * h + element hash, starting at 1
            // and wrapping on int overflow; a single element a gives 31 + a.hashCode().
            i = ~(~((i * 31) + get(i2).hashCode()));
        }
        return i;
    }

    @Override
    public final int indexOf(Object element) {
        // A null argument returns -1 without scanning any element.
        if (element == null) {
            return -1;
        }
        int size = size();
        for (int i = 0; i < size; i++) {
            if (element.equals(get(i))) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public Iterator iterator() {
        return listIterator(0);
    }

    @Override
    public final int lastIndexOf(Object element) {
        if (element == null) {
            return -1;
        }
        // Scans from the last index down, so the first match found is the highest matching index.
        for (int size = size() - 1; size >= 0; size--) {
            if (element.equals(get(size))) {
                return size;
            }
        }
        return -1;
    }

    @Override
    public final Object remove(int i) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object set(int i, Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public ListIterator listIterator() {
        return listIterator(0);
    }

    static {
        // One iterator over EMPTY at position 0, shared by every empty list's listIterator call.
        EMPTY_ITERATOR = new IndexedListIterator(ArrayImmutableList.EMPTY, 0);
    }
}
