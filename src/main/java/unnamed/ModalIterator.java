/*
 * Wraps a source iterator with one of three behaviours fixed by which constructor ran. The shared
 * count field is consumed or advanced in place, so its state carries across hasNext and next
 * calls. Skipping in mode 0 happens lazily on the first hasNext or next, and every mode rejects
 * remove.
 */
package unnamed;

import java.util.Iterator;

import kotlin.collections.IndexedValue;

/**
 * Mode 0 skips the first {@code count} elements, mode 1 pairs each element with its index
 * (kept in {@code count}), mode 2 yields at most {@code count} elements.
 */
public final class ModalIterator implements Iterator, ReadOnlyMarker {
  public int count;
  public final Iterator source;
  public final byte mode;

  public ModalIterator(LimitedSequence sequence) {
    this.mode = (byte)2;
    // The limit is fixed at 3 here, so at most three elements come through.
    this.count = 3;
    this.source = sequence.source.iterator();
  }

  public ModalIterator(CountedSequence sequence) {
    this.mode = (byte)0;
    this.source = sequence.source.iterator();
    this.count = sequence.count;
  }

  public ModalIterator(Iterator iterator) {
    this.mode = (byte)1;
    // getClass throws NullPointerException for a null iterator before it is stored.
    iterator.getClass();
    this.source = iterator;
  }

  @Override
  public final boolean hasNext() {
    Iterator modalIterator = this.source;
    switch (this.mode) {
      case 0 :
      // With count 2 and source [a, b, c], the first hasNext consumes a and b, leaves count 0 and
      // returns true; next then yields c.
      while (this.count > 0 && modalIterator.hasNext()) {
        modalIterator.next();
        this.count -= 1;
      }
      return modalIterator.hasNext();
      case 1 :
      return modalIterator.hasNext();
      default :
      // count only drops in next, so after three next calls hasNext turns false even if the source
      // has more.
      return this.count > 0 && modalIterator.hasNext();
    }
  }

  @Override
  public final Object next() {
    Iterator modalIterator = this.source;
    switch (this.mode) {
      case 0 :
      while (this.count > 0 && modalIterator.hasNext()) {
        modalIterator.next();
        this.count -= 1;
      }
      return modalIterator.next();
      case 1 : {
      int index = this.count;
      this.count = index + 1;
      // The index goes negative once more than Integer.MAX_VALUE elements have been paired, which
      // triggers the overflow error.
      if (index < 0) {
        IndexErrors.throwIndexOverflow();
        throw null;
      }
      return new IndexedValue(index, modalIterator.next());
      }
      default : {
      Object obj = null;
      // When count is 0, Logger3.noSuchElement is called and obj stays null.
      if (this.count != 0) {
        this.count -= 1;
        obj = modalIterator.next();
      }
      else Logger3.noSuchElement();
      return obj;
      }
    }
  }

  @Override
  public final void remove() {
    switch (this.mode) {
      case 0 :
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
      case 1 :
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
      default :
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
  }
}
