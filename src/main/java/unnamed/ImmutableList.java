/*
 * Read-only list base: every mutator throws UnsupportedOperationException, and equality, hashing,
 * search, iteration and copyTo are built on size and get. copyOf reuses an immutable collection's
 * list form unless it is a partial view. Otherwise it copies into an array-backed list after null
 * checks; empty results share ArrayImmutableList.EMPTY.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Objects;
import java.util.RandomAccess;

/**
 * A {@link List} whose contents will never change.
 */
public abstract class ImmutableList extends BaseImmutableCollection implements List, RandomAccess {

  public static ArrayImmutableList fromArray(int size, Object[] array) {
    // Size 0 returns the shared EMPTY and ignores array.
    return (size == 0) ? ArrayImmutableList.EMPTY : new ArrayImmutableList(size, array);
  }

  /**
   * Returns an immutable list containing the same elements, in the same order, as the given list.
   */
  public static ImmutableList copyOf(List elements) {
    if (elements instanceof BaseImmutableCollection) {
      ImmutableList list = ((BaseImmutableCollection) elements).asImmutableList();
      if (list.isPartialView()) {
        // Partial views are copied into an array of their own.
        Object[] array = list.toArray(BaseImmutableCollection.EMPTY_ARRAY);
        list = fromArray(array.length, array);
      }
      return list;
    }

    Object[] array = elements.toArray();
    int length = array.length;
    // hashCode and indexOf treat elements as non-null, and this check upholds that for copied
    // lists.
    ArrayChecks.checkElementsNotNull(length, array);
    return fromArray(length, array);
  }

  @Override
  public int copyTo(Object[] dst) {
    int size = size();
    for (int index = 0; index < size; index++) {
      dst[index] = this.get(index);
    }
    return size;
  }

  /**
   * Guaranteed to throw an exception and leave the collection unmodified.
   *
   * @throws UnsupportedOperationException always
   */
  @Override
  public final void add(int index, Object element) {
    throw new UnsupportedOperationException();
  }

  /**
   * Guaranteed to throw an exception and leave the collection unmodified.
   *
   * @throws UnsupportedOperationException always
   */
  @Override
  public final boolean addAll(int index, Collection newElements) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final boolean contains(Object target) {
    return indexOf(target) >= 0;
  }

  @Override
  public final boolean equals(Object object) {
    if (object == this) {
      return true;
    }
    if (object instanceof List) {
      List that = (List) object;
      int size = this.size();
      if (size != that.size()) {
        return false;
      }
      // Random-access lists are compared by index and others through iterators, where the final
      // check rejects a list with elements left over.
      if (that instanceof RandomAccess) {
        for (int i = 0; i < size; i++) {
          if (!Objects.equals(this.get(i), that.get(i))) {
            return false;
          }
        }
        return true;
      } else {
        IndexedListIterator thisIterator = this.listIterator(0);
        Iterator thatIterator = that.iterator();
        while (thisIterator.hasNext()) {
          if (!thatIterator.hasNext() || !Objects.equals(thisIterator.next(), thatIterator.next())) {
            return false;
          }
        }
        return !thatIterator.hasNext();
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int hash = 1;
    for (int i = 0, size = this.size(); i < size; i++) {
      // Uses the List.hashCode formula, so Integers [1, 2] give 31 * 32 + 2 = 994; a null element
      // would throw NullPointerException here.
      hash = 31 * hash + this.get(i).hashCode();
    }
    return hash;
  }

  @Override
  public final ImmutableList asImmutableList() {
    return this;
  }

  @Override
  public final int indexOf(Object target) {
    // null returns -1 without scanning.
    if (target == null) {
      return -1;
    }
    for (int i = 0, size = this.size(); i < size; i++) {
      if (target.equals(this.get(i))) {
        return i;
      }
    }
    return -1;
  }

  @Override
  public final Iterator iterator() {
    return this.listIterator(0);
  }

  @Override
  public final int lastIndexOf(Object target) {
    if (target == null) {
      return -1;
    }
    for (int i = this.size() - 1; i >= 0; i--) {
      if (target.equals(this.get(i))) {
        return i;
      }
    }
    return -1;
  }

  /**
   * listIterator hands out this one iterator over EMPTY for every empty list.
   */
  public static final IndexedListIterator emptyIterator = new IndexedListIterator(ArrayImmutableList.EMPTY, 0);

  @Override
  public final ListIterator listIterator() {
    return this.listIterator(0);
  }

  @Override
  public ImmutableList subList(int fromIndex, int toIndex) {
    SupportLinks.checkRange(fromIndex, toIndex, size());
    int length = toIndex - fromIndex;
    // A full range returns this list and an empty range the shared EMPTY; only a proper inner
    // range creates an ImmutableSubList.
    if (length == size()) {
      return this;
    } else if (length == 0) {
      return ArrayImmutableList.EMPTY;
    } else {
      return new ImmutableSubList(this, fromIndex, length);
    }
  }

  @Override
  public final Object remove(int index) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final IndexedListIterator listIterator(int index) {
    // The index is range-checked before the empty case is taken, and iteration then starts at that
    // index.
    SupportLinks.checkIndex(index, this.size());
    return this.isEmpty() ? emptyIterator : new IndexedListIterator(this, index);
  }

  /**
   * Guaranteed to throw an exception and leave the collection unmodified.
   *
   * @throws UnsupportedOperationException always
   */
  @Override
  public final Object set(int index, Object element) {
    throw new UnsupportedOperationException();
  }
}
