/*
 * Iterator over a collection holding one value. It yields owner.value once and fails with
 * ConcurrentModificationException if the owner's modification count differs from the one captured
 * at construction.
 */
package unnamed;

import java.util.ConcurrentModificationException;
import java.util.Iterator;

public final class SingleValueIterator implements Iterator {
   public final SingleEntryCollection owner;
   public final int expectedModCount;
   public boolean consumed;

   public SingleValueIterator(SingleEntryCollection owner) {
      this.owner = owner;
      this.expectedModCount = SingleEntryCollection.modCountOf(owner);
   }

   public final void checkModCount() {
      SingleEntryCollection owner = this.owner;
      int modCount = SingleEntryCollection.currentModCount(owner);
      int expected = this.expectedModCount;
      if (modCount != expected) {
         // The comparison uses currentModCount while the message reports reportedModCount.
         throw new ConcurrentModificationException("ModCount: " + SingleEntryCollection.reportedModCount(owner) + "; expected: " + expected);
      }
   }

   @Override
   public final boolean hasNext() {
      byte result;
      if (!this.consumed) {
         result = 1;
      } else {
         result = 0;
      }

      return result != 0;
   }

   @Override
   public final Object next() {
      if (!this.consumed) {
         // consumed is set before the count check, so a failed check still ends the iteration.
         this.consumed = true;
         this.checkModCount();
         return this.owner.value;
      } else {
         Errors2.noSuchElement();
         return null;
      }
   }

   @Override
   public final void remove() {
      // Clears the whole owner and does not require next to have been called first.
      this.checkModCount();
      this.owner.clear();
   }
}
