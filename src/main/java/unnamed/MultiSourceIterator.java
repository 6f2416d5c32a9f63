/*
 * One iterator class serving six kinds of backing collection, chosen by the kind byte given at
 * construction: 0 string key/value pairs, 1 tiles of a grid, 2 and 4 slices of an element table,
 * and 3 and the default case sparse map and set reached through a SourceHolder. hasNext, next and
 * remove each switch on kind and cast source to the matching type, so a kind that does not match
 * the source's real type fails with ClassCastException. A single position counter tracks how many
 * elements have been handed out. Only kind 0 supports remove.
 */
package unnamed;

import java.util.Iterator;

public final class MultiSourceIterator implements Iterator {
   /**
    * kind must match the concrete type of source as the switches expect; any value other than 0 to
    * 4 takes the sparse-set branch.
    */
   public MultiSourceIterator(Iterable source, byte kind) {
      this.kind = kind;
      this.source = source;
      this.position = 0;
   }

   @Override
   public final boolean hasNext() {
      Iterable source = this.source;
      switch (this.kind) {
         case 0:
            return this.position < ((StringPairs) source).count;
         case 1:
            return this.position < ((TileGrid) source).size();
         case 2: {
            ArrayRangeSet rangeSet = (ArrayRangeSet) source;
            // The slice length is endIndex minus startIndex, recomputed on every call rather than
            // cached.
            return this.position < rangeSet.endIndex() - rangeSet.startIndex();
         }
         case 3: {
            SparseIndexedMap map = (SparseIndexedMap) ((SourceHolder) source).target;
            return this.position < map.size;
         }
         case 4: {
            ArrayWindow window = (ArrayWindow) source;
            return this.position < window.endIndex() - window.startIndex();
         }
         default: {
            SparseIndexedSet set = (SparseIndexedSet) ((SourceHolder) source).target;
            return this.position < set.size;
         }
      }
   }

   @Override
   public final Object next() {
      Iterable source = this.source;
      Object result = null;
      switch (this.kind) {
         // Builds an entry from the pair at position, turning a null value into the empty string.
         // Position advances only when the key is non-null and non-empty; otherwise an error is
         // logged and null is returned without advancing.
         case 0: {
            StringPairs pairs = (StringPairs) source;
            int index = this.position;
            String value = pairs.values[index];
            String key = pairs.keys[index];
            if (value == null) {
               value = "";
            }

            ArrayMapEntry entry = new ArrayMapEntry();
            if (key != null) {
               entry.key = key.trim();
               if (key.length() != 0) {
                  entry.value = value;
                  entry.owner = pairs;
                  this.position++;
                  result = entry;
               } else {
                  Logger3.error("String must not be empty");
               }
            } else {
               Logger3.error("Object must not be null");
            }

            return result;
         }
         // Maps position to column and row in row-major order, shifted by the grid offsets. With
         // columns 4, offsetX 1, offsetY 0 and position 6, column is 6%4+1 = 3 and row is 6/4+0 =
         // 1. Past the end it returns null without advancing.
         case 1: {
            TileGrid grid = (TileGrid) source;
            if (this.hasNext()) {
               int offsetX = grid.offsetX;
               int index = this.position;
               int columns = grid.columns;
               int column = index % columns + offsetX;
               int offsetY = grid.offsetY;
               int row = index / columns + offsetY;
               this.position = index + 1;
               // Wrap both coordinates back into the grid
               while (true) {
                  int limit = grid.limit;
                  // Repeated subtraction acts as a modulo for non-negative values, so column 9
                  // with limit 4 becomes 1; it assumes limit is positive.
                  if (column < limit) {
                     break;
                  }
                  column -= limit;
               }
               while (true) {
                  int limit = grid.limit;
                  if (row < limit) {
                     // The wrapped coordinates select the tile cropped from the grid buffer.
                     return RegionCropper.crop(grid.buffer, column, row);
                  }
                  row -= limit;
               }
            }

            return result;
         }
         case 2: {
            int index = this.position;
            ArrayRangeSet rangeSet = (ArrayRangeSet) source;
            // The index is relative to startIndex and must fall inside the slice; otherwise
            // Errors2.fail is called and position is not advanced.
            if (index < rangeSet.endIndex() - rangeSet.startIndex()) {
               result = rangeSet.table.elements[rangeSet.startIndex() + index];
               this.position = index + 1;
            } else {
               Errors2.fail();
            }

            return result;
         }
         case 3: {
            SparseIndexedMap map = (SparseIndexedMap) ((SourceHolder) source).target;
            // Callers must check hasNext first, since position is used directly as an array index;
            // the low five bits of the stored index word select the slot passed to getKeyAt.
            return map.getKeyAt(map.indexes[this.position++] & 31);
         }
         case 4: {
            int index = this.position;
            ArrayWindow window = (ArrayWindow) source;
            if (index < window.endIndex() - window.startIndex()) {
               result = window.table.elements[window.startIndex() + index];
               this.position = index + 1;
            } else {
               Errors2.fail();
            }

            return result;
         }
         default: {
            int index = this.position++;
            SparseIndexedSet set = (SparseIndexedSet) ((SourceHolder) source).target;
            return set.getKeyAt(set.indexes[index] & 31);
         }
      }
   }

   /**
    * Only kind 0 supports removal; it deletes the element returned by the latest next by shifting
    * later keys and values one slot left and clearing the vacated last slot. For count 5 and
    * position 3, index 2 is removed, indexes 3 and 4 move to 2 and 3, count becomes 4 and index 4
    * is nulled. Stepping position back makes the shifted element come out of the following next.
    */
   @Override
   public final void remove() {
      switch (this.kind) {
         case 0: {
            StringPairs pairs = (StringPairs) this.source;
            int next = this.position;
            int removed = next - 1;
            this.position = removed;
            int count = pairs.count;
            // Removal needs removed below count; otherwise only an error is logged and the arrays
            // are left unchanged.
            if (removed < count) {
               int moved = count - removed - 1;
               if (moved > 0) {
                  System.arraycopy(pairs.keys, next, pairs.keys, removed, moved);
                  System.arraycopy(pairs.values, next, pairs.values, removed, moved);
               }

               int last = pairs.count - 1;
               pairs.count = last;
               pairs.keys[last] = null;
               pairs.values[last] = null;
            } else {
               Logger3.error("Must be false");
            }
            return;
         }
         case 1:
            throw new UnsupportedOperationException();
         case 2:
            throw new UnsupportedOperationException();
         case 3:
            throw new UnsupportedOperationException();
         case 4:
            throw new UnsupportedOperationException();
         default:
            throw new UnsupportedOperationException();
      }
   }

   /**
    * Convenience constructor that iterates the tiles of a grid as kind 1.
    */
   public MultiSourceIterator(TileGrid source) {
      this(source, (byte)1);
   }

   public final byte kind;
   public final Iterable source;
   /**
    * Number of elements already returned, and so the index of the next one; it starts at 0 and a
    * kind 0 remove decrements it.
    */
   public int position;
}
