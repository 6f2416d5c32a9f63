/*
 * Fixed-size list that reads straight from a backing Object array, using only its first length
 * slots and starting at offset 0.
 */
package unnamed;

import java.util.Objects;

public final class ImmutableObjectList extends ImmutableCollection {

  /**
   * Shared empty instance with a zero-length array.
   */
  public static final ImmutableObjectList EMPTY = new ImmutableObjectList(0, new Object[0]);

  @Override
  public final int copyInto(Object[] dst) {
    var srcA = array;
    var srcB = 0;
    var srcLen = length;
    System.arraycopy(srcA, srcB, dst, 0, srcLen);
    return srcLen;
  }

  @Override
  public final int getEnd() {
    return length;
  }

  @Override
  public final int size() {
    return length;
  }

  @Override
  public final int getOffset() {
    return 0;
  }

  @Override
  public final Object[] internalArray() {
    return array;
  }

  public final transient Object[] array;

  @Override
  public final Object get(int index) {
    // The index is checked against length, not array.length, so slots past length can never be
    // read; a null slot throws.
    IndexChecks.checkElementIndex(index, length);
    Object o = array[index];
    Objects.requireNonNull(o);
    return o;
  }

  public final transient int length;

  /**
   * The array is stored as given, not copied, so later changes to it by the caller show through
   * this list.
   */
  public ImmutableObjectList(int size, Object[] elements) {
    super((byte) 0);
    this.array = elements;
    this.length = size;
  }

}
