/*
 * Sparse list backed by an array that grows when a set goes past its end. size counts the slots
 * that became occupied, not the highest index, and iteration is left to NonNullArrayIterator.
 */
package unnamed;

import java.util.Arrays;
import java.util.Iterator;

public final class ObjectList2 extends SparseList {
   public Object[] elements;
   public int size;

   @Override
   public final int size() {
      return this.size;
   }

   @Override
   public final void set(int index, Object value) {
      Object[] current = this.elements;
      Object[] target = current;
      // The backing array is enlarged by copying it at twice its current length.
      if (current.length <= index) {
         target = Arrays.copyOf(current, current.length << 1);
         this.elements = target;
      }

      // Size increases only when a previously empty slot is written; overwriting an existing value
      // leaves it unchanged.
      if (target[index] == null) {
         ++this.size;
      }

      target[index] = value;
   }

   @Override
   public final Object get(int index) {
      // Reads through ByteArrayFormatter.getOrNull with the index and the backing array.
      return ByteArrayFormatter.getOrNull(index, this.elements);
   }

   @Override
   public final Iterator iterator() {
      return new NonNullArrayIterator(this);
   }
}
