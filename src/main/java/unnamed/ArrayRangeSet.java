package unnamed;

import java.util.AbstractSet;
import java.util.Arrays;
import java.util.Iterator;

// Set view of one sorted range of a table's element array; the range bounds come from the
// table's offsets array.
public final class ArrayRangeSet extends AbstractSet<Object> {
  public final RangeTable table;

  /** Position in the table's offsets array; -1 selects the range starting at 0. */
  public final int index;

  public ArrayRangeSet(RangeTable table, int index) {
    super();
    this.table = table;
    this.index = index;
  }

  /** Returns the start index of this range in the table's element array. */
  public final int startIndex() {
    return (index == -1) ? 0 : table.offsets[index];
  }

  /**
   * Returns the past-the-end index of this range in the table's element array.
   */
  public final int endIndex() {
    return table.offsets[index + 1];
  }

  @Override
  public final boolean contains(Object o) {
    int start = startIndex();
    int end = endIndex();
    ElementOrdering comparator = (index == -1) ? RangeTable.firstRangeOrdering : RangeOrderings.defaultOrdering;
    return Arrays.binarySearch(table.elements, start, end, o, comparator) >= 0;
  }

  @Override
  public final Iterator<Object> iterator() {
    return new MultiSourceIterator(this, (byte) 2);
  }

  @Override
  public final int size() {
    return endIndex() - startIndex();
  }
}
