/*
 * Iterates a ListBuffer's slots in index order and yields a per-slot entry, a key or a value,
 * chosen by kind. Each next call checks for concurrent modification, returns the element at the
 * current index, records that slot as lastIndex and calls initNext to prepare the following
 * position.
 */
package unnamed;

import java.util.Iterator;

public final class BufferIterator extends FlatBufferTable implements Iterator, kotlin.jvm.internal.markers.KMappedMarker {
   /**
    * 0 yields IndexedEntry objects, 1 yields keys, and any other value yields values.
    */
   public final byte kind;

   public BufferIterator(ListBuffer buffer, byte kind) {
      super();
      this.kind = kind;
      this.source = buffer;
      // -1 means no element has been returned yet.
      this.lastIndex = -1;
      // Snapshot of the buffer's modification count taken at construction.
      this.expectedModCount = buffer.modCount;
      // initNext runs once before the first next call and again after each returned element.
      this.initNext();
   }

   @Override
   public final Object next() {
      byte kind = this.kind;
      Object result = null;
      switch(kind) {
      case 0:
         this.checkForComodification();
         int index = this.index;
         DataBuffer source = this.source;
         // An index equal to length means the iterator is exhausted.
         if(index < ((ListBuffer)source).length) {
            ++this.index;
            this.lastIndex = index;
            result = new IndexedEntry((ListBuffer)source, index);
            this.initNext();
         } else {
            Errors2.throwNoSuchElement();
         }

         return result;
      case 1:
         this.checkForComodification();
         index = this.index;
         source = this.source;
         if(index < ((ListBuffer)source).length) {
            ++this.index;
            this.lastIndex = index;
            result = ((ListBuffer)source).keysArray[index];
            this.initNext();
         } else {
            Errors2.throwNoSuchElement();
         }

         return result;
      default:
         this.checkForComodification();
         index = this.index;
         source = this.source;
         if(index < ((ListBuffer)source).length) {
            ++this.index;
            this.lastIndex = index;
            Object[] values = ((ListBuffer)source).valuesArray;
            // lastIndex equals the index read before the increment, so this is the slot just
            // passed.
            result = values[this.lastIndex];
            this.initNext();
         } else {
            Errors2.throwNoSuchElement();
         }

         return result;
      }
   }
}
