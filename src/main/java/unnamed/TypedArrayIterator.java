/*
 * Fail-fast iterator over an ArrayHolder2's slots that yields entries, keys or values depending on
 * kind. It records the holder's modCount at creation and checks it on each next. Each step reads
 * the keysArray or valuesArray slot at index, then calls initNext to position index for the
 * following call.
 */
package unnamed;

import java.util.Iterator;

public final class TypedArrayIterator extends IteratorBase implements Iterator, Cursor3 {
   public final byte kind;

   public TypedArrayIterator(ArrayHolder2 holder, byte kind) {
      super();
      this.kind = kind;
      this.map = holder;
      // -1 means no element has been returned yet.
      this.lastIndex = -1;
      this.expectedModCount = holder.modCount;
      this.initNext();
   }

   // kind 0 yields entries, kind 1 keys, any other kind values
   @Override
   public Object next() {
      byte kind = this.kind;
      Object result = null;
      switch (kind) {
         case 0: {
            this.checkForComodification();
            int index = this.index;
            ArrayHolder2 holder = (ArrayHolder2)this.map;
            // index must be below the holder's length; past it, noSuchElement is called and result
            // stays null.
            if (index < holder.length) {
               this.index = index + 1;
               this.lastIndex = index;
               // Each entry is a new EntryRef given the holder and the slot index.
               result = new EntryRef(holder, index);
               this.initNext();
            } else {
               Failures.noSuchElement();
            }
            return result;
         }
         case 1: {
            this.checkForComodification();
            int index = this.index;
            ArrayHolder2 holder = (ArrayHolder2)this.map;
            if (index < holder.length) {
               this.index = index + 1;
               this.lastIndex = index;
               result = holder.keysArray[index];
               this.initNext();
            } else {
               Failures.noSuchElement();
            }
            return result;
         }
         default: {
            this.checkForComodification();
            int index = this.index;
            ArrayHolder2 holder = (ArrayHolder2)this.map;
            if (index < holder.length) {
               this.index = index + 1;
               this.lastIndex = index;
               Object[] values = holder.valuesArray;
               result = values[this.lastIndex];
               this.initNext();
            } else {
               Failures.noSuchElement();
            }
            return result;
         }
      }
   }
}
