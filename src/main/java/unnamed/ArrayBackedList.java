/*
 * Exposes the first count slots of an Object array as a read-only list that starts at index zero.
 * get checks the index against count and throws on a null slot, while copyTo and backingArray give
 * callers that copy in bulk the raw storage.
 */
package unnamed;

import java.util.Objects;

public final class ArrayBackedList extends CollectionBuilderSource {

  /**
   * EMPTY shares one zero-length array, so copyTo on it copies nothing and returns the offset it
   * was given.
   */
  public static final ArrayBackedList EMPTY = new ArrayBackedList(0, new Object[0]);
  public final transient Object[] elements;
  public final transient int count;

  public ArrayBackedList(int size, Object[] array) {
    this.elements = array;
    this.count = size;
  }

  @Override
  public final int backingEnd() {
    return this.count;
  }

  @Override
  public final int backingStart() {
    return 0;
  }

  @Override
  public final boolean isPartial() {
    return false;
  }

  @Override
  public final int size() {
    return this.count;
  }

  @Override
  public final Object get(int index) {
    MoneyFieldUtils.checkElementIndex(index, this.count);
    Object element = this.elements[index];
    Objects.requireNonNull(element);
    return element;
  }

  @Override
  public final int copyTo(int offset, Object[] dst) {
    Object[] srcObjects = this.elements;
    int size = this.count;
    System.arraycopy(srcObjects, 0, dst, offset, size);
    // Returns the next free slot in dst: offset 4 with count 3 gives 7, so a caller can chain
    // copies.
    return offset + size;
  }

  @Override
  public final Object[] backingArray() {
    return this.elements;
  }
}
